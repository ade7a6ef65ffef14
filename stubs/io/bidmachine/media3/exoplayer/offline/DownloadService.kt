// Stand-in for media3's DownloadService and its download manager helper.
package io.bidmachine.media3.exoplayer.offline

class DownloadService {
    class a_2 {
        var service: DownloadService? = null

        companion object {
            fun a(helper: a_2, service: DownloadService) { helper.service = service }
        }
    }
}
