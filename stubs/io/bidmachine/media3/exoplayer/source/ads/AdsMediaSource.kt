// Stand-in for media3's AdsMediaSource listeners.
package io.bidmachine.media3.exoplayer.source.ads

import io.bidmachine.media3.common.AdPlaybackState
import io.bidmachine.media3.exoplayer.source.MediaSource

class AdsMediaSource {
    class b {
        var prepared: MediaSource.MediaPeriodId? = null

        companion object {
            fun a(listener: b, id: MediaSource.MediaPeriodId) { listener.prepared = id }
        }
    }

    class c {
        var state: AdPlaybackState? = null

        companion object {
            fun a(listener: c, state: AdPlaybackState) { listener.state = state }
        }
    }
}
