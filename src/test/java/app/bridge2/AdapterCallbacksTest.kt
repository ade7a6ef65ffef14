/*
 * Tests three adapter callbacks built through MultiHandler. The first is an ad loader that waits
 * up to a timeout and then keeps its first result. The second is an initialization listener that
 * records the outcome and tells queued waiters on the main looper. The third is an error-report
 * callback that logs the HTTP outcome.
 */
package app.bridge2

import android.os.Looper
import com.amazon.device.ads.DTBAdSize
import com.appodeal.ads.adapters.level_play.d_2
import com.smaato.sdk.core.errorreport.ErrorReporter
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.log.Logger
import com.smaato.sdk.core.network.Call
import com.smaato.sdk.core.network.Response
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdapterCallbacksTest {
    @Test
    fun amazonLoadRetriesAfterTimeoutThenKeepsFirstAd() = runBlocking<Unit> {
        val loader = MultiHandler(null, 0)
        val size = DTBAdSize(320, 50, "s")
        // A timeout of 0 gives null, and a later call with 1000 ms loads the ad.
        assertNull(loader.loadAmazonAd(size, 0))
        val ad = loader.loadAmazonAd(size, 1000)!!
        assertSame(size, ad.first)
        // Once an ad is held, later calls return the same pair whatever size is requested.
        assertSame(ad, loader.loadAmazonAd(DTBAdSize(300, 250, "o"), 1000))
    }

    @Test
    fun levelPlayInitTellsWaitersOnMainThread() {
        val init = d_2()
        val told = ArrayList<Boolean>()
        fun run(success: Boolean) {
            // b is set as if initialization were running, and one waiter is queued in d.
            init.b.set(true)
            init.d.add { told += it }
            val h = MultiHandler(init, 0)
            if (success) h.onInitSuccess(LevelPlayConfiguration()) else h.onInitFailed(LevelPlayInitError(3, "x"))
            // The callback stores the result in c and clears b at once, but waiters are called
            // only when the main looper is idled. The second run sees a single waiter, so the
            // first one had been removed by then.
            assertEquals(success, init.c.get())
            assertFalse(init.b.get())
            assertEquals(1, init.d.size)
            shadowOf(Looper.getMainLooper()).idle()
        }
        run(true)
        run(false)
        assertEquals(listOf(true, false), told)
    }

    @Test
    fun smaatoReportOutcomesAreLogged() {
        val log = ArrayList<String>()
        val logger = object : Logger {
            override fun error(domain: LogDomain, message: String, vararg args: Any?) { log += "E $domain ${args.toList()}" }
            override fun debug(domain: LogDomain, message: String, vararg args: Any?) { log += "D $domain ${args.toList()}" }
        }
        val h = MultiHandler(ErrorReporter(logger), 0)
        val call = object : Call {}
        // A 200 response is logged at debug with no arguments, and any other code is logged as an
        // error with the code. A failure is logged as an error with the exception.
        h.onResponse(call, Response { 200 })
        h.onResponse(call, Response { 300 })
        h.onFailure(call, IOException("down"))
        assertEquals(listOf("D UNIFIED_BIDDING []", "E UNIFIED_BIDDING [300]", "E UNIFIED_BIDDING [java.io.IOException: down]"), log)
    }
}
