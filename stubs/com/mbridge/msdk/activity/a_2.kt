// Stand-in for the Flutter platform channel's sound and haptic type decoders.
package com.mbridge.msdk.activity

import android.view.HapticFeedbackConstants as H

object a_2 {
    fun c(value: String?) = when (value) {
        "SystemSoundType.click" -> 1
        "SystemSoundType.alert" -> 2
        else -> throw NoSuchFieldException("No such SoundType: $value")
    }

    // Answers the HapticFeedbackConstants value that io.flutter.plugin.platform.l.i performs.
    fun b(value: String?) = when (value) {
        null -> H.LONG_PRESS
        "HapticFeedbackType.lightImpact" -> H.VIRTUAL_KEY
        "HapticFeedbackType.mediumImpact" -> H.KEYBOARD_TAP
        "HapticFeedbackType.heavyImpact" -> H.CONTEXT_CLICK
        "HapticFeedbackType.selectionClick" -> H.CLOCK_TICK
        else -> throw NoSuchFieldException("No such HapticFeedbackType: $value")
    }
}
