// Stand-in for ExoPlayer's Player.Listener; records each event it receives.
package w2

import com.google.android.exoplayer2.metadata.Metadata

open class m1_2 {
    val received = ArrayList<Any?>()

    open fun m(value: t0_2) { received.add(value) }

    open fun n(value: y4.u_2) { received.add(value) }

    open fun o(value: o4.c) { received.add(value) }

    open fun q(value: Metadata) { received.add(value) }

    open fun b(value: l) { received.add(value) }
}
