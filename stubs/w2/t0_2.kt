// Stand-in for one of ExoPlayer's player-event values under its shrunk name.
package w2

class t0_2
