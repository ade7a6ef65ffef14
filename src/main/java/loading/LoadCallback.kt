package loading

import java.io.IOException

interface LoadCallback {
    fun onLoadCompleted(loadEventInfo: LoadTask, trackSelection: Long, trackSelectionData: Long)

    fun onLoadCanceled(loadEventInfo: LoadTask, trackSelection: Long, trackSelectionData: Long, b: Boolean)

    fun onLoadError(loadEventInfo: LoadTask, trackSelection: Long, trackSelectionData: Long, error: IOException, i: Int): RetryAction
}
