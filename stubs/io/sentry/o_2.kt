// Stand-in for a Sentry component that takes c5_2 values.
package io.sentry

class o_2 {
    val received = ArrayList<c5_2>()

    fun c(value: c5_2) { received.add(value) }
}
