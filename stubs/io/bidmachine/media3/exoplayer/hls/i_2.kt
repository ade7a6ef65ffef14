// Stand-in for a media3 task wrapper: runs the task it holds.
package io.bidmachine.media3.exoplayer.hls

class i_2(private val task: () -> Unit) : Runnable {
    override fun run() = task()
}
