/*
 * Covers ad-network handling through MultiHandler constructors. The tests check which registered
 * networks support each ad type, the filtering of disabled networks and types from a settings
 * JSON, and the assignment of eCPM values to network entries. They also check session timing
 * updates and storage, the forwarding of IAB ad data to a listener's owner on the main thread, and
 * that only one media-view event is forwarded as a click.
 */
package app.bridge2

import android.os.Looper
import android.os.SystemClock
import app.bridge.Listener
import com.appodeal.ads.adapters.iab.unified.i_2
import com.appodeal.ads.initializing.d_2
import com.appodeal.ads.initializing.f_2
import com.appodeal.ads.modules.common.internal.adtype.AdType.*
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.ads.utils.session.*
import com.mbridge.msdk.out.Campaign
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.appodeal.ads.adapters.iab.mraid.unified.a_2 as Mraid
import com.appodeal.ads.adapters.iab.vast.unified.d_2 as Vast

@RunWith(RobolectricTestRunner::class)
class AdRegistryTest {
    private fun js(vararg s: String) = ArrayList(s.map { JSONObject(it) })

    @Test
    fun registry() {
        // The state is built from a store and lists its networks in registration order.
        val st = registry.NetworkRegistryState(o_2())
        val h = MultiHandler(st, com.appodeal.ads.utils.reflection.a_2())
        assertEquals(listOf(f_2.LEVEL_PLAY, f_2.MINTEGRAL), st.networks.value.map { it.a })
        assertEquals(2, h.availableNetworks(null).size)
        // availableNetworks(null) returns every registered network; with a type, it returns only
        // those supporting it, and Video gives none.
        assertEquals(setOf(d_2("mintegral", "16.0.0.0", "16.0.0")), h.availableNetworks(Banner))
        assertTrue(h.availableNetworks(Video).isEmpty())
        assertEquals("mintegral", h.getAdNetwork(Native, "mintegral")!!.name)
        // getAdNetwork returns null both for a registered network that lacks Banner support and
        // for names that are not registered.
        assertNull(h.getAdNetwork(Banner, "level_play"))
        assertNull(h.getAdNetwork(Banner, "vungle"))
        assertNull(h.getAdNetwork(Banner, "nope"))
    }

    @Test
    fun filters() {
        // disable_networks lists, per ad type, values that are matched against an entry's name or
        // status; disable_type lists types that are disabled as a whole.
        val h = MultiHandler(JSONObject("""{"settings":{"disable_networks":{"banner":["a","s"]},"disable_type":["banner","video"]}}"""))
        val l = js("""{"name":"a"}""", """{"status":"s"}""", """{"name":"b","status":""}""")
        h.removeDisabledNetworks(l, Native)
        // Native has no list, so nothing is removed.
        assertEquals(3, l.size)
        h.removeDisabledNetworks(l, Banner)
        // For Banner, "a" is removed by name and "s" by status. "b" stays because its empty status
        // is not in the list.
        assertEquals(listOf("b"), l.map { it.getString("name") })
        assertTrue(h.isTypeDisabled(Banner) && h.isTypeDisabled(Video))
        assertFalse(h.isTypeDisabled(Native) || MultiHandler(JSONObject()).isTypeDisabled(Banner))
    }

    @Test
    fun ecpm() {
        val l = js("""{"name":"a","cap":true}""", """{"name":"b","cap":false}""", """{"id":"1","name":"c"}""",
            """{"id":"2","status":"c"}""", """{"id":"3","name":"d"}""", """{"name":"z"}""")
        MultiHandler.applyEcpm(l, hashSetOf("a", "b", "c", "d"), JSONObject("""{"a":1,"b":2,"c":3,"d":4}"""))
        // The "a" entry with cap true is removed, and "b" and "d" get their eCPM as a double. The
        // two "c" entries and "z" get none, and optString returns "" for the missing ecpm.
        assertEquals("b2.0 c c d4.0 z", l.joinToString(" ") { it.optString("name", it.optString("status")) + it.optString("ecpm") })
        // A name that is in the set but missing from the eCPM object throws JSONException.
        assertThrows(JSONException::class.java) { MultiHandler.applyEcpm(js("""{"name":"e"}"""), hashSetOf("e"), JSONObject()) }
    }

    @Test
    fun sessions() {
        val store = o_2()
        val h = MultiHandler(store, 0)
        val now = System.currentTimeMillis(); val el = SystemClock.elapsedRealtime()
        val r = h.updateSessionInfo(e(a_2(1, 100, 200, 7), d_2(1, 2, 3, 4, 10, 20, now - 1000, el - 500, 9), "c"), false)
        // The ids and counts 1, 7, 1, 2, 3, 4 and 9 pass through unchanged.
        assertEquals(listOf(1L, 7L, 1L, 2L, 3L, 4L, 9L), listOf(r.a.a, r.a.d, r.b.a, r.b.b, r.b.c, r.b.d, r.b.i))
        assertEquals("c", r.c)
        // The stored 100 grows by at least the 1000 ms since the wall-clock mark, so it is at
        // least 1100. The stored 200 grows by at least the 500 ms of elapsed time, so it is at
        // least 700. The 10 and 20 keep their offsets of -90 and -180 from these values.
        assertTrue(r.a.b_3 - 1100 in 0..9999 && r.b.e - r.a.b_3 == -90L && r.a.c >= 700 && r.b.f - r.a.c == -180L)
        // Both timestamps are restamped with the current wall-clock and elapsed times.
        assertTrue(r.b.g >= now && r.b.h >= el)
        var n = 0
        // Saving happens off the calling thread, so the test polls up to 100 times at 20 ms
        // intervals.
        while (store.saved == null && n++ < 100) Thread.sleep(20)
        assertEquals(r.a to r.b, store.saved)
        // Passing true zeroes both timestamps.
        val c = h.updateSessionInfo(r, true)
        assertEquals(0L to 0L, c.b.g to c.b.h)
        // Updating again with false changes only the timestamps, which the comparison shows by
        // zeroing them in the result first.
        assertEquals(c, h.updateSessionInfo(c, false).let { it.copy(b = it.b.copy(g = 0, h = 0)) })
    }

    @Test
    fun iab() {
        val ad = i_2()
        val l = object : Listener { override val owner = ad }
        val m = Mraid(1, 2, 3, "x", 5, 6, 7, 8, 9, 10, 11, 12)
        // Delivery is posted to the main looper, so the owner sees the data only after idle. The
        // Mraid object comes back with d set to the passed string.
        MultiHandler(m, 8).dispatchCallback("v", l)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(m.copy(d = "v"), ad.a)
        val v = Vast(1, "x", 3, 4, "f", "e", 7)
        // For the Vast object, the passed string replaces b instead.
        MultiHandler(v, 9).dispatchCallback("v", l)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(v.copy(b = "v"), ad.a)
    }

    @Test
    fun mediaView() {
        var clicks = 0
        val h = MultiHandler(object : UnifiedNativeCallback { override fun onAdClicked() { clicks++ } }, 0)
        h.onEnterFullscreen(); h.onExitFullscreen(); h.onVideoStart(); h.onVideoAdClicked(null)
        h.onStartRedirection(null, null); h.onRedirectionFailed(null, null)
        // Fullscreen, video-start, video-click and other redirection events do not reach
        // onAdClicked.
        assertEquals(0, clicks)
        // Only a finished redirection counts as a click.
        h.onFinishRedirection(Campaign(), null)
        assertEquals(1, clicks)
    }
}
