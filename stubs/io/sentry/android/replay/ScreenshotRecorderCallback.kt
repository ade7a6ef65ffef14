// Stand-in for Sentry replay's screenshot callback.
package io.sentry.android.replay

import android.graphics.Bitmap

fun interface ScreenshotRecorderCallback {
    fun o(bitmap: Bitmap)
}
