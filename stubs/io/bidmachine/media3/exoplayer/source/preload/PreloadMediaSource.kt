// Stand-in for media3's PreloadMediaSource.
package io.bidmachine.media3.exoplayer.source.preload

import io.bidmachine.media3.common.Timeline

class PreloadMediaSource {
    var timeline: Timeline? = null

    companion object {
        fun b(source: PreloadMediaSource, timeline: Timeline) { source.timeline = timeline }
    }
}
