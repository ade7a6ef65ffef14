// Stand-in for media3's DownloadHelper.
package io.bidmachine.media3.exoplayer.offline

import java.io.IOException

class DownloadHelper {
    var callback: Callback? = null

    interface Callback {
        fun onPrepared(helper: DownloadHelper)
        fun onPrepareError(helper: DownloadHelper, e: IOException)
    }

    companion object {
        fun g(helper: DownloadHelper, callback: Callback) = callback.onPrepared(helper)
        fun b(helper: DownloadHelper, e: IOException) { helper.callback?.onPrepareError(helper, e) }
    }
}
