package handlers

import android.content.pm.ActivityInfo
import android.view.View
import cursor.CursorTypeMap
import org.json.JSONArray
import org.json.JSONObject

// A system channel's plugin object (handler) and the view or service it works on (host).
class HandlerState(@JvmField var handler: Any?, @JvmField var host: Any?) {
    companion object {
        @JvmField
        var cursorTypes: CursorTypeMap? = null

        // Index of "$type.$name" among the comma-separated names of a Flutter enum.
        private fun find(type: String, names: String, value: String?): Int {
            val i = names.split(',').indexOf(value?.removePrefix("$type."))
            if (i < 0 || value?.startsWith("$type.") != true) throw NoSuchFieldException("No such $type: $value")
            return i
        }

        private fun strings(a: JSONArray?, type: String, names: String) =
            (0 until (a?.length() ?: 0)).map { find(type, names, a!!.getString(it)) }

        // DeviceOrientation list -> ActivityInfo.SCREEN_ORIENTATION_*.
        @JvmStatic
        fun parseOrientation(state: HandlerState, orientations: JSONArray?): Int {
            val found = strings(orientations, "DeviceOrientation", "portraitUp,landscapeLeft,portraitDown,landscapeRight")
            return when (found.fold(0) { m, i -> m or (1 shl i) }) {
                0 -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                5 -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                10 -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                11 -> ActivityInfo.SCREEN_ORIENTATION_USER
                15 -> ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                else -> intArrayOf(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                )[found[0]]
            }
        }

        // SystemUiOverlay list -> for each overlay, the system-UI flags that showing it clears.
        @JvmStatic
        fun parseOverlays(state: HandlerState, overlays: JSONArray?): List<Int> =
            strings(overlays, "SystemUiOverlay", "top,bottom").map {
                if (it == 0) View.SYSTEM_UI_FLAG_FULLSCREEN
                else View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            }

        // 1 lean-back, 2 immersive, 3 immersive sticky, 4 edge-to-edge.
        @JvmStatic
        fun parseUiMode(state: HandlerState, mode: String?): Int =
            find("SystemUiMode", "leanBack,immersive,immersiveSticky,edgeToEdge", mode) + 1

        @JvmStatic
        fun parseStyle(state: HandlerState, style: JSONObject?): SystemStyle {
            val s = style ?: JSONObject()
            fun color(k: String) = if (s.isNull(k)) null else s.getInt(k)
            fun dark(k: String) = if (s.isNull(k)) null else find("Brightness", "dark,light", s.getString(k)) == 0
            return SystemStyle(
                color("statusBarColor"), dark("statusBarIconBrightness"),
                color("systemNavigationBarColor"), dark("systemNavigationBarIconBrightness")
            )
        }
    }
}
