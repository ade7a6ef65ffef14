// Stand-in for the Appodeal SDK's internal log extension.
package com.appodeal.ads.ext

fun logInternal(tag: String, message: String, error: Throwable? = null) {
    android.util.Log.d(tag, message, error)
}
