// Stand-in for ExoPlayer's DecoderCounters under its shrunk name.
package a3

class f_2 {
    @JvmField
    var g = 0

    @JvmField
    var e = 0
}
