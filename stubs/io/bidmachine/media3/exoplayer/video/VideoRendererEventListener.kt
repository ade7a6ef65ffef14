// Stand-in for media3's VideoRendererEventListener and its event dispatcher.
package io.bidmachine.media3.exoplayer.video

import io.bidmachine.media3.common.VideoSize

interface VideoRendererEventListener {
    fun onVideoCodecError(e: Exception) {}
    fun onVideoDecoderReleased(decoderName: String) {}
    fun onVideoSizeChanged(size: VideoSize) {}

    /**
     * Calls the listener directly, while media3 posts each event through a Handler.
     */
    class EventDispatcher(val listener: VideoRendererEventListener) {
        companion object {
            fun f(d: EventDispatcher, e: Exception) = d.listener.onVideoCodecError(e)
            fun c(d: EventDispatcher, name: String) = d.listener.onVideoDecoderReleased(name)
            fun j(d: EventDispatcher, size: VideoSize) = d.listener.onVideoSizeChanged(size)
        }
    }
}
