/*
 * Drives MultiHandler through the roles it plays for loading and display. It combines several
 * SequenceLoader fakes and repeats load passes over them. It reports load outcomes to an
 * OffsetResolver and passes display changes to a Listener. Each test builds a MultiHandler with 0
 * as the second constructor argument and checks only what reaches the fakes or the callbacks. The
 * time test writes the global TimeSync fields, so it sets initialized back to false before it
 * ends.
 */
package app.bridge2

import android.view.Display
import android.view.WindowManager
import app.bridge.Listener
import app.bridge.SequenceLoader
import common.TimeSync
import java.io.IOException
import loading.LoadTask
import loading.TaskLoader
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import sync.OffsetResolver

private const val MIN = Long.MIN_VALUE

/**
 * Fake loader. continueLoading records the position it is given. When moves is true it reports
 * progress and sets next to MIN, so no later pass calls it again. When moves is false it keeps
 * reporting isLoading.
 */
private class L(var next: Long, val buf: Long = MIN, val moves: Boolean = true) : SequenceLoader {
    val calls = ArrayList<Long>()
    override fun getNextLoadPositionUs() = next
    override fun continueLoading(positionUs: Long) = moves.also { calls += positionUs; if (it) next = MIN }
    override fun getBufferedPositionUs() = buf
    override fun isLoading() = !moves
    /**
     * The position is negated so a reevaluation call can be told apart from a continueLoading call
     * in the same list.
     */
    override fun reevaluateBuffer(positionUs: Long) { calls += -positionUs }
}

@RunWith(RobolectricTestRunner::class)
class PlayerLoadingTest {
    private fun multi(vararg l: L) = MultiHandler(arrayOf<SequenceLoader>(*l), 0)

    @Test
    fun compositeLoaderQueries() {
        val a = L(700, 5000); val b = L(MIN, MIN, false)
        val m = multi(a, b, L(400, 3000))
        // MIN entries are skipped and the smallest remaining value wins: buffered from 5000 and
        // 3000 gives 3000, and next from 700 and 400 gives 400.
        assertEquals(listOf(3000L, 400L), listOf(m.getBufferedPositionUs(), m.getNextLoadPositionUs()))
        assertTrue(m.isLoading())
        m.reevaluateBuffer(9)
        assertEquals(listOf(-9L, -9L), a.calls + b.calls)
        val none = multi(L(MIN), L(MIN))
        assertEquals(listOf(MIN, MIN), listOf(none.getBufferedPositionUs(), none.getNextLoadPositionUs()))
        assertFalse(none.isLoading())
    }

    @Test
    fun continueLoadingPasses() {
        val a = L(100); val s = L(150, moves = false); val b = L(300)
        assertTrue(multi(a, s, b).continueLoading(200))
        // Trace at position 200. a (100) is called and makes progress. s (150) is called but never
        // makes progress. b (300) lies beyond the position and is skipped. Because a made
        // progress, a second pass runs in which only s is still due, so s ends up with two calls.
        assertEquals(listOf(listOf(200L), listOf(200L, 200L), listOf()), listOf(a, s, b).map { it.calls })
        assertFalse(multi(L(100, moves = false)).continueLoading(50))
        assertFalse(multi(L(MIN)).continueLoading(0))
    }

    @Test
    fun timeOffsetCallback() {
        val done = ArrayList<Boolean>()
        val r = OffsetResolver { done += it }
        val h = MultiHandler(r, 0)
        val t = object : LoadTask {}
        TimeSync.initialized = false
        h.onLoadCompleted(t, 0, 0)
        assertSame(TaskLoader.DONT_RETRY, h.onLoadError(t, 0, 0, IOException(), 0))
        h.onLoadCanceled(t, 0, 0, true)
        assertNull(r.offsetMs)
        assertEquals(listOf(true, true), done)
        TimeSync.offsetMs = 42
        TimeSync.initialized = true
        h.onLoadCompleted(t, 0, 0)
        TimeSync.initialized = false
        assertEquals(listOf<Any>(42L, 3), listOf(r.offsetMs, done.size))
        assertEquals(2, ShadowLog.getLogsForTag("TimeSync").size)
    }

    @Test
    fun displayHelper() {
        val seen = ArrayList<Display?>()
        val h = MultiHandler(RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java), 0)
        h.register(object : Listener { override fun onDisplayChanged(display: Display?) { seen += display } })
        h.unregister()
        assertEquals(Display.DEFAULT_DISPLAY, seen.single()!!.displayId)
    }
}
