package sync

import common.TimeSync

class OffsetResolver(@JvmField val callback: Callback) {
    fun interface Callback {
        fun onComplete(scheduleRefresh: Boolean)
    }

    @JvmField
    var offsetMs: Long? = null

    // Takes the loaded offset and finishes like the failure path: complete, refresh scheduled.
    fun resolve() {
        offsetMs = synchronized(TimeSync.lock) { TimeSync.offsetMs }
        callback.onComplete(true)
    }
}
