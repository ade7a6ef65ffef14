// Stand-in for androidx's API-28 TaskDescription helper.
package androidx.webkit.internal

import android.app.ActivityManager

object c {
    fun d(color: Int, label: String) = ActivityManager.TaskDescription(label, 0, color)
}
