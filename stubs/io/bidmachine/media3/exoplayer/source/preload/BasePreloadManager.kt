// Stand-in for media3's BasePreloadManager.
package io.bidmachine.media3.exoplayer.source.preload

import io.bidmachine.media3.exoplayer.source.MediaSource

open class BasePreloadManager<T> {
    var preloaded: MediaSource? = null

    companion object {
        fun a(manager: BasePreloadManager<*>, source: MediaSource) { manager.preloaded = source }
    }
}
