// Stand-in for ExoPlayer's download progress holder under its shrunk name.
package y3

class o_2 {
    @JvmField
    var e: Listener? = null

    fun interface Listener {
        fun b(total: Long, done: Long, percent: Float)
    }
}
