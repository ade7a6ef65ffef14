// Stand-in for ExoPlayer's MediaLoadData under its shrunk name (a: data type).
package a4

class y_2(@JvmField val a: Int)
