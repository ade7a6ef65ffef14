// Stand-in for ExoPlayer's RtspPlaybackException under its shrunk name.
package a4

class q0_2(cause: Throwable) : Exception(cause)
