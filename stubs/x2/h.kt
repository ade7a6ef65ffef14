// Stand-in for ExoPlayer's media-metrics analytics listener; keeps what it is handed.
package x2

class h : b {
    var v = 0
    var n: w2.h1_2? = null
    var x = 0
    var y = 0
}
