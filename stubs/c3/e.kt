// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSeeker under its shrunk name.
package c3

interface e {
    fun i(input: g, targetTimestamp: Long): d_2

    fun onSeekFinished()
}
