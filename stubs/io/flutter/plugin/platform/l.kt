// Stand-in for the Flutter embedding's platform plugin (haptics, system overlays, clipboard).
package io.flutter.plugin.platform

import android.content.ClipboardManager
import android.content.Context
import common.PlatformDelegate
import handlers.ClipboardFormat

class l(@JvmField val a: PlatformDelegate) {
    private val activity get() = a.activity

    fun i(hapticType: Int) {
        activity.window.decorView.performHapticFeedback(hapticType)
    }

    // Lean-back flags, less those hiding each listed overlay (HandlerState.parseOverlays); none listed is sticky.
    fun h(overlays: List<Int>) {
        var flags = if (overlays.isEmpty()) 1798 or 4096 else 1798
        for (f in overlays) flags = flags and f.inv()
        a.uiFlags = flags
        a.updateSystemUi()
    }

    fun d(format: ClipboardFormat?): CharSequence? {
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        return if (clip == null || clip.itemCount == 0) null else clip.getItemAt(0).coerceToText(activity)
    }
}
