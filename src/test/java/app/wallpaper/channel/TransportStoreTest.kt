/*
 * Tests DispatchTask operations 6 to 9 against an s2.g instance. Its SQLite tables (events,
 * log_event_dropped, transport_contexts and global_log_event_state) are read back with raw
 * queries, and a fake clock sets the time. The event helper persists a row with a backend, a
 * transport name and a timestamp. The last test covers completion handling for a wakeful intent, a
 * service bind request and a scheduled future.
 */
package app.wallpaper.channel

import android.content.Intent
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class TransportStoreTest {
    private val clock = object : s2.g.Clock { override var time = 1_000_000L }
    private val store = s2.g(RuntimeEnvironment.getApplication(), clock, s2.g.Config(600_000))
    private fun event(b: String, n: String, at: Long) =
        store.persist(l2.i_2(b, null, i2.d_2.DEFAULT), b5.r_2().apply { b_3 = n; e_3 = at; f = at; d = l2.k(i2.c("p"), byteArrayOf(1)) })
    private fun rows(q: String) = store.d().rawQuery(q, null).use { c -> List(c.count) { c.moveToNext(); List(c.columnCount, c::getString) } }

    @Test
    fun loadsClientMetrics() {
        store.l(3, o2.c.MESSAGE_TOO_OLD, "fcm")
        assertEquals(listOf("fcm" to listOf(o2.c.MESSAGE_TOO_OLD to 3L)), (DispatchTask(store, 6).execute() as o2.a_2).a)
    }

    @Test
    fun dropsExpiredAsTooOld() {
        // With the clock at 1,000,000 and a config of 600,000, the cutoff is 400,000. The events
        // at 100 and 399,999 are older and get dropped, while the one exactly at 400,000 stays.
        event("a", "T", 100); event("a", "T", 399_999); event("a", "U", 400_000)
        assertEquals(2, DispatchTask(store, 7).execute())
        // Both drops collapse into a single row for transport T.
        assertEquals(listOf(listOf("T", "0", "2")), rows("SELECT * FROM log_event_dropped"))
        assertEquals(listOf(listOf("U")), rows("SELECT transport_name FROM events"))
        // A second run finds nothing left to drop and returns 0.
        assertEquals(0, DispatchTask(store, 7).execute())
    }

    @Test
    fun clearsDropsAndStampsUpload() {
        store.l(1, o2.c.MESSAGE_TOO_OLD, "fcm")
        clock.time = 2_000_000
        DispatchTask(r2.g(store), 8).execute()
        assertTrue(rows("SELECT * FROM log_event_dropped").isEmpty())
        assertEquals(listOf(listOf("2000000")), rows("SELECT * FROM global_log_event_state"))
    }

    @Test
    fun reschedulesBusyContextsOnce() {
        event("a", "T", 1); event("a", "T", 2); event("b", "T", 3)
        store.d().execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES ('idle', 0)")
        val work = r2.h(store, r2.h.Scheduler())
        DispatchTask(work, 9).execute()
        // Only backends that still have events, a and b, are scheduled, each exactly once. idle
        // has a context row but no events. The names are sorted so the check does not depend on
        // scheduling order.
        assertEquals(listOf("a", "b"), work.c.scheduled.map { it.b }.sorted())
    }

    @Test
    fun onCompleteFinishesTarget() {
        val done = Tasks.forResult<Any?>(null)
        val intent = WakefulIntents.start(RuntimeEnvironment.getApplication(), Intent("x"))
        val lock = ShadowPowerManager.getLatestWakeLock().apply { assertTrue(isHeld) }
        DispatchTask(intent, 0).onComplete(done)
        // Completion releases the wake lock taken by WakefulIntents.start.
        assertFalse(lock.isHeld)
        val bind = ServiceBindRequest(Intent("y"))
        DispatchTask(bind, 1).onComplete(done)
        assertTrue(bind.taskCompletionSource.task.isSuccessful)
        assertNull(bind.taskCompletionSource.task.result)
        val pool = Executors.newScheduledThreadPool(1); val f = pool.schedule({}, 1, TimeUnit.HOURS)
        DispatchTask(f, 2).onComplete(done)
        // Completion cancels a scheduled future that has not run yet.
        assertTrue(f.isCancelled)
        pool.shutdown()
    }
}
