// Stand-in for ExoPlayer's ParserException under its shrunk name.
package w2

class e1_2 : Exception()
