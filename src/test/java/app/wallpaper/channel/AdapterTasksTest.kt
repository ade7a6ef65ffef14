/*
 * Checks two DispatchTask adaptors: one substitutes a macro value into a URL, and the other
 * forwards a reward only once an ad is loaded.
 */
package app.wallpaper.channel

import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector
import org.bidon.dtexchange.impl.l
import org.bidon.sdk.adapter.AdEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class AdapterTasksTest {
    @Test
    fun macroIsReplacedByValue() {
        val entry = mapOf("[TS]" to 42).entries.first()
        // Every occurrence of the key is replaced, not just the first one.
        assertEquals("u?a=42&b=42", DispatchTask(MacroInjector(), 0).apply(entry, "u?a=[TS]&b=[TS]"))
    }

    @Test
    fun fyberRewardOnlyForLoadedAd() {
        val adapter = l()
        val task = DispatchTask(adapter, 0)
        task.onAdRewarded(InneractiveAdSpot())
        // No ad has been stored yet, so the reward is dropped.
        assertEquals(listOf<AdEvent>(), adapter.events)
        adapter.b.ad = "ad"
        task.onAdRewarded(InneractiveAdSpot())
        assertEquals(listOf(AdEvent.OnReward("ad", null)), adapter.events)
    }
}
