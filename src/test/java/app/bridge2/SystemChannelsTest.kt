/*
 * Exercises the platform channels that MainActivity answers for the Dart side. Tests send JSON
 * method calls through its messenger and read the encoded replies. A success reply is a
 * one-element array, an error reply is [code, message, details], and a null reply means the method
 * was not answered on the spot. Robolectric shadows stand in for the package manager, the input
 * method manager and activity results, so each test can check side effects alongside the reply.
 */
package app.bridge2

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.PointerIcon
import android.view.inputmethod.InputMethodManager
import com.infinitewallpapers.wallpapers.MainActivity
import io.flutter.view.f_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SystemChannelsTest {
    private lateinit var a: MainActivity

    @Before
    fun setUp() {
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Wraps the method name and the raw JSON args in a method-call object and posts it on
     * flutter/<ch>. args defaults to the JSON literal null.
     */
    private fun call(ch: String, m: String, args: String = "null") =
        a.messenger.sendFromDart("flutter/$ch", """{"method":"$m","args":$args}""")

    @Test
    fun localization() {
        val get = { args: String -> call("localization", "Localization.getStringResource", args) }
        assertEquals("[\"Wallpapers\"]", get("""{"key":"app_name"}"""))
        assertEquals("[\"Fonds d'écran\"]", get("""{"key":"app_name","locale":"fr"}"""))
        assertEquals("[null]", get("""{"key":"nope"}"""))
        // A missing key argument produces a JSON error, while a key with no matching string
        // resource is answered with null.
        assertEquals("""["error","No value for key",null]""", get("{}"))
    }

    @Test
    fun processText() {
        val process = { id: String -> call("processtext", "ProcessText.processTextAction", """["$id","abc",true]""") }
        // Processing is refused until queryTextActions has filled the set of known actions.
        assertEquals("""["error","Can not process text actions before calling queryTextActions",null]""", process("p.Up"))
        val ri = ResolveInfo().apply {
            nonLocalizedLabel = "Upper"
            activityInfo = ActivityInfo().apply { packageName = "p"; name = "p.Up" }
        }
        shadowOf(a.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), ri)
        assertEquals("""[{"p.Up":"Upper"}]""", call("processtext", "ProcessText.queryTextActions"))
        // There is no immediate reply: the text goes to the matched activity, which is started for
        // a result, and the answer is sent to Dart once that result arrives.
        assertNull(process("p.Up"))
        val started = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals("abc", started.getStringExtra(Intent.EXTRA_PROCESS_TEXT))
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, "ABC"))
        assertEquals("flutter/processtext" to "[\"ABC\"]", a.messenger.sentToDart.last())
        // An id absent from the last query gets the not-found error.
        assertEquals("""["error","Text processing activity not found",null]""", process("q"))
    }

    @Test
    fun scribe() {
        assertEquals("[false]", call("scribe", "Scribe.isFeatureAvailable"))
        assertEquals("[false]", call("scribe", "Scribe.isStylusHandwritingAvailable"))
        assertEquals("[null]", call("scribe", "Scribe.startStylusHandwriting"))
        val imm = a.getSystemService(InputMethodManager::class.java)
        // Starting handwriting registers the host view with the input method manager, even though
        // both availability checks return false.
        assertEquals(listOf(a.host), shadowOf(imm).stylusHandwritingViews)
    }

    @Test
    fun spellCheck() {
        assertEquals("[[]]", call("spellcheck", "SpellCheck.initiateSpellCheck", """["en","helo wrld"]"""))
    }

    @Test
    fun mouseCursor() {
        // Each kind maps to a system pointer icon set on the host view. resizeDownLeft uses the
        // top-right diagonal double arrow, which spans the same diagonal.
        assertEquals("[true]", call("mousecursor", "activateSystemCursor", """{"kind":"click"}"""))
        assertEquals(PointerIcon.getSystemIcon(a, PointerIcon.TYPE_HAND), a.host.pointerIcon)
        assertEquals("[true]", call("mousecursor", "activateSystemCursor", """{"kind":"resizeDownLeft"}"""))
        assertEquals(PointerIcon.getSystemIcon(a, PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW), a.host.pointerIcon)
        assertEquals("""["error","Error when setting cursors: No value for bogus",null]""",
            call("mousecursor", "activateSystemCursor", """{"kind":"bogus"}"""))
    }

    @Test
    fun accessibility() {
        val d = a.accessibility
        a.messenger.sendFromDart("flutter/accessibility", """{"type":"announce","data":{"message":"hi"}}""")
        val msg = mapOf("type" to "announce", "data" to mapOf("message" to "hi"))
        assertEquals(listOf(msg), ((d.primary as o6.p_2).handler as a5.f_2).c)
        // Semantics actions are recorded by jni, and an action sent without an argument is
        // recorded with null.
        d.dispatchSemanticsAction(3, f_2.TAP)
        d.dispatchSemanticsAction(4, f_2.LONG_PRESS, "x")
        assertEquals(listOf(Triple(3, f_2.TAP, null), Triple(4, f_2.LONG_PRESS, "x")), a.jni.actions)
    }

    @Test
    fun errorPaths() {
        for (ch in listOf("platform", "localization", "processtext", "scribe", "spellcheck", "mousecursor"))
            // An unknown method gets a null reply on every one of these channels, not an error.
            assertNull(call(ch, "Nope"))
        assertEquals("""["error","Invalid JSON",null]""", a.messenger.sendFromDart("flutter/platform", "{oops"))
        assertEquals("""["error","JSON error: No value for text",null]""", call("platform", "Clipboard.setData", "{}"))
        assertEquals("""["error","No such DeviceOrientation: x",null]""",
            call("platform", "SystemChrome.setPreferredOrientations", """["x"]"""))
    }
}
