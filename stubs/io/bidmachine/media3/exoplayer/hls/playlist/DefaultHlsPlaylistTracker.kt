// Stand-in for media3's HLS playlist tracker (its media playlist bundle).
package io.bidmachine.media3.exoplayer.hls.playlist

import android.net.Uri

class DefaultHlsPlaylistTracker {
    class b {
        var refreshed: Uri? = null

        companion object {
            fun a(bundle: b, uri: Uri) { bundle.refreshed = uri }
        }
    }
}
