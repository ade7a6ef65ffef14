// Stand-in for ExoPlayer's spanned-data value callback under its shrunk name.
package a4

interface e1_2
