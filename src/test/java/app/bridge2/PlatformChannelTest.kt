/*
 * Sends calls on the flutter/platform channel of a freshly built MainActivity and checks their
 * effect on the activity, its window and decor view, the clipboard service and the started
 * intents. Replies are JSON text. "[null]" means success without a value, a one-element list
 * holding a map carries a value, and a list starting with "error" rejects the argument. Sound
 * effects are observed by swapping a hidden field of the decor view for a proxy through
 * reflection. Haptics, started activities and finishing are read from Robolectric shadows.
 */
package app.bridge2

import android.app.Activity
import android.app.ActivityManager.TaskDescription
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants
import android.view.View
import com.infinitewallpapers.wallpapers.MainActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlatformChannelTest {
    private lateinit var a: MainActivity
    private val ok = "[null]"

    @Before
    fun setUp() {
        // Built in @Before, so each test starts from a new activity with default UI state.
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun call(m: String, args: String = "null") =
        a.messenger.sendFromDart("flutter/platform", """{"method":"$m","args":$args}""")

    /**
     * getDeclaredField throws NoSuchFieldException if the name is absent; setting isAccessible
     * lets private fields be read and written.
     */
    private fun field(c: Class<*>, n: String) = c.getDeclaredField(n).apply { isAccessible = true }

    @Test
    fun soundAndHaptics() {
        val decor = a.window.decorView
        val info = field(View::class.java, "mAttachInfo").get(decor)
        val cb = Class.forName("android.view.View\$AttachInfo\$Callbacks")
        val played = ArrayList<Any?>()
        // The proxy stands in for mRootCallbacks and records the first argument of every
        // playSoundEffect call. It answers false to boolean methods and null to all others.
        field(info.javaClass, "mRootCallbacks").set(info, Proxy.newProxyInstance(cb.classLoader, arrayOf(cb)) { _, m, p ->
            if (m.name == "playSoundEffect") played += p!![0]
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        })
        assertEquals(ok, call("SystemSound.play", "\"SystemSoundType.click\""))
        assertEquals(ok, call("SystemSound.play", "\"SystemSoundType.alert\""))
        // Only the click plays a sound effect; the alert is accepted but records nothing.
        assertEquals(listOf<Any?>(SoundEffectConstants.CLICK), played)
        assertEquals("""["error","No such SoundType: x",null]""", call("SystemSound.play", "\"x\""))
        // With no type, vibrate performs LONG_PRESS feedback, while heavyImpact maps to
        // CONTEXT_CLICK. An unknown name is rejected with an error that names it.
        assertEquals(ok, call("HapticFeedback.vibrate"))
        assertEquals(HapticFeedbackConstants.LONG_PRESS, shadowOf(decor).lastHapticFeedbackPerformed())
        call("HapticFeedback.vibrate", "\"HapticFeedbackType.heavyImpact\"")
        assertEquals(HapticFeedbackConstants.CONTEXT_CLICK, shadowOf(decor).lastHapticFeedbackPerformed())
        assertEquals("""["error","No such HapticFeedbackType: x",null]""", call("HapticFeedback.vibrate", "\"x\""))
    }

    @Test
    fun systemChrome() {
        val decor = a.window.decorView
        call("SystemChrome.setPreferredOrientations", """["DeviceOrientation.portraitUp"]""")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        call("SystemChrome.setPreferredOrientations", """["DeviceOrientation.landscapeLeft","DeviceOrientation.landscapeRight"]""")
        // Allowing both landscape directions gives the user-controlled landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, a.requestedOrientation)
        assertEquals(ok, call("SystemChrome.setApplicationSwitcherDescription", """{"label":"L","primaryColor":3368601}"""))
        val td = field(Activity::class.java, "mTaskDescription").get(a) as TaskDescription
        assertEquals("L", td.label)
        // The color 3368601, which is 0x336699, comes back with alpha 0xFF added.
        assertEquals(0xFF336699.toInt(), td.primaryColor)
        call("SystemChrome.setEnabledSystemUIMode", "\"SystemUiMode.immersiveSticky\"")
        // Each mode sets a fixed flag set on the decor view, which is 5894 for immersiveSticky.
        assertEquals(5894, decor.systemUiVisibility)
        decor.systemUiVisibility = 0
        // After the flags are cleared, restoreSystemUIOverlays applies the last mode's flags
        // again.
        assertEquals(ok, call("SystemChrome.restoreSystemUIOverlays"))
        assertEquals(5894, decor.systemUiVisibility)
        call("SystemChrome.setEnabledSystemUIMode", "\"SystemUiMode.edgeToEdge\"")
        assertEquals(1792, decor.systemUiVisibility)
        call("SystemChrome.setEnabledSystemUIOverlays", """["SystemUiOverlay.top"]""")
        // Enabling only the top overlay yields 1798 with SYSTEM_UI_FLAG_FULLSCREEN cleared.
        assertEquals(1798 and View.SYSTEM_UI_FLAG_FULLSCREEN.inv(), decor.systemUiVisibility)
        val style = """{"statusBarColor":${0xFF112233},"statusBarIconBrightness":"Brightness.dark","systemNavigationBarColor":null}"""
        assertEquals(ok, call("SystemChrome.setSystemUIOverlayStyle", style))
        // The status bar color is applied to the window; a null navigation bar color is accepted.
        assertEquals(0xFF112233.toInt(), a.window.statusBarColor)
        // Dark status-bar icons add SYSTEM_UI_FLAG_LIGHT_STATUS_BAR to 1794.
        assertEquals(1794 or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.systemUiVisibility)
        assertEquals(ok, call("SystemChrome.setSystemUIChangeListener"))
    }

    @Test
    fun clipboard() {
        // An empty clipboard gives a null value, and hasStrings reports false.
        assertEquals(ok, call("Clipboard.getData", "\"text/plain\""))
        assertEquals("""[{"value":false}]""", call("Clipboard.hasStrings"))
        assertEquals(ok, call("Clipboard.setData", """{"text":"hi"}"""))
        assertEquals("hi", a.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals("""[{"text":"hi"}]""", call("Clipboard.getData", "\"text/plain\""))
        assertEquals("""[{"value":true}]""", call("Clipboard.hasStrings"))
        // Only text/plain is supported, and the slash in the message is escaped by the JSON
        // encoder.
        assertEquals("""["error","No such clipboard content format: image\/png",null]""", call("Clipboard.getData", "\"image/png\""))
    }

    @Test
    fun share() {
        // Share starts a chooser that wraps an ACTION_SEND text/plain intent carrying the text as
        // EXTRA_TEXT.
        assertEquals(ok, call("Share.invoke", "\"hello\""))
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "hello"), listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun navigation() {
        assertEquals(ok, call("SystemNavigator.setFrameworkHandlesBack", "true"))
        assertFalse(a.isFinishing)
        // setFrameworkHandlesBack alone does not finish the activity, while pop does.
        assertEquals(ok, call("SystemNavigator.pop"))
        assertTrue(a.isFinishing)
    }
}
