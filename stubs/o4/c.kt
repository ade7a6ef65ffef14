// Stand-in for ExoPlayer's CueGroup under its shrunk name.
package o4

class c
