package common

import android.app.Activity
import android.view.View
import embedding.BackHandler
import handlers.SystemStyle

class PlatformDelegate(@JvmField val activity: Activity, @JvmField val navigation: BackHandler) {
    // System-UI visibility flags of the current UI mode (default: layout stable and full screen).
    @JvmField
    var uiFlags = 1280
    private var lightBars = 0

    fun updateSystemUi() {
        activity.window.decorView.systemUiVisibility = uiFlags or lightBars
    }

    fun applyStyle(style: SystemStyle) {
        val window = activity.window
        style.statusBarColor?.let { window.statusBarColor = it }
        style.navigationBarColor?.let { window.navigationBarColor = it }
        lightBars = light(light(lightBars, style.statusDarkIcons, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR),
            style.navigationDarkIcons, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        updateSystemUi()
    }

    private fun light(flags: Int, dark: Boolean?, flag: Int) =
        when (dark) { null -> flags; true -> flags or flag; false -> flags and flag.inv() }
}
