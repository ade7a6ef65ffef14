// Stand-in for Sentry replay's screenshot recorder state.
package io.sentry.android.replay

import android.graphics.Bitmap
import android.graphics.Matrix
import java.util.concurrent.atomic.AtomicBoolean

class w_2(val i: Bitmap, val e_3: ScreenshotRecorderCallback, scale: Float = 1f) {
    val k = lazy { Matrix().apply { preScale(scale, scale) } }
    val n = AtomicBoolean()
    val l = AtomicBoolean(true)
}
