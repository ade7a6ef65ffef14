package loading

import java.io.IOException

interface LoadCallback {
    fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long)

    fun onLoadCanceled(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean)

    fun onLoadError(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): RetryAction
}
