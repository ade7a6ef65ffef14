// Stand-in for media3's MediaSource.
package io.bidmachine.media3.exoplayer.source

interface MediaSource {
    class MediaPeriodId
}
