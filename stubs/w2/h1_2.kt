// Stand-in for ExoPlayer's PlaybackException under its shrunk name.
package w2

class h1_2
