// Stand-in for ExoPlayer's player internals holding its current state (a.P) under shrunk names.
package w2

class u_2(@JvmField val a: State) {
    class State(@JvmField val P: t0_2)
}
