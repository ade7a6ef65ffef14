// Stand-in for ExoPlayer's Util constants under its shrunk name.
package c5

object g0 {
    @JvmField
    val e = ByteArray(0)
}
