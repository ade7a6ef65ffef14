// Stand-in for the Appodeal SDK's logger.
package com.appodeal.ads.utils

/**
 * Every call goes to logcat, with no check of the log level that Appodeal's own logger applies.
 */
object Log {
    fun log(tag: String, event: String, message: String) { android.util.Log.i(tag, "$event: $message") }
    fun debug(tag: String, event: String, message: String) { android.util.Log.d(tag, "$event: $message") }
    fun log(error: Throwable) { android.util.Log.w("Appodeal", error) }
}
