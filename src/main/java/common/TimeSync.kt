package common

import android.util.Log

object TimeSync {
    @JvmField
    val lock = Any()

    // Set under lock by whoever loads the time offset.
    @JvmField
    var initialized = false

    @JvmField
    var offsetMs = 0L

    @JvmStatic
    fun logError(message: String, error: Throwable) {
        Log.e("TimeSync", message, error)
    }
}
