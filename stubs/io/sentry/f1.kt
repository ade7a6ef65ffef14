// Stand-in for a Sentry multi-role callback; kind 18 is the transport's no-op schedule callback.
package io.sentry

class f1(kind: Int) {
    fun a(error: Throwable?) = Unit
}
