/*
 * Tests event sending and object encoding reached through MultiDispatcher. Sent events go to an
 * executor that only collects tasks, so the SQLite event store is written only when a test runs
 * the task. The encoder chooses a per-class encoder by exact class and throws when none is
 * registered.
 */
package app.bridge

import java.io.ByteArrayOutputStream
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransportTest {
    /**
     * The executor appends each task here instead of running it, so the test decides when the
     * store is written.
     */
    private val tasks = ArrayList<Runnable>()
    private val store = s2.g(RuntimeEnvironment.getApplication(), object : s2.g.Clock { override val time = 0L }, s2.g.Config(0))
    private fun sender(backend: String?) =
        MultiDispatcher(l2.i_2(backend, null, i2.d_2.DEFAULT), i2.c("p"), o6.l(), l2.q_2(q2.a_2({ tasks.add(it) }, store)))

    @Test
    fun sendEventStoresOnExecutor() {
        sender("cct").sendEvent(i2.a_2("hi"))
        val q = "SELECT backend_name, priority, transport_name, payload FROM events, transport_contexts t WHERE context_id = t._id"
        // Nothing is stored until the queued task runs.
        assertEquals(0, store.d().rawQuery(q, null).use { it.count })
        tasks.single().run()
        store.d().rawQuery(q, null).use {
            it.moveToFirst()
            // Reads the first three columns as strings and the payload blob as text; priority
            // DEFAULT is stored as 0.
            assertEquals(listOf("cct", "0", "FCM_CLIENT_EVENT_LOGGING", "hi"), List(3, it::getString) + String(it.getBlob(3)))
        }
    }

    @Test
    fun sendEventNoBackendThrows() {
        // A null backend throws at once, before any task is queued.
        assertThrows(NullPointerException::class.java) { sender(null).sendEvent(i2.a_2("x")) }
        assertTrue(tasks.isEmpty())
    }

    /**
     * The only encoder writes the size of an ArrayList as a single byte.
     */
    private val encoder = MultiDispatcher(
        hashMapOf<Class<*>, a6.d_2<*>>(ArrayList::class.java to a6.d_2<ArrayList<*>> { v, c -> c.a.write(v.size) }),
        HashMap<Class<*>, Any>(), c6.a_2(), 0
    )

    @Test
    fun encodeUsesEncoderOfExactClass() = ByteArrayOutputStream().let {
        encoder.encode(arrayListOf(1, 2, 3), it)
        assertArrayEquals(byteArrayOf(3), it.toByteArray())
    }

    @Test
    fun encodeWithoutEncoderThrows() {
        val e = assertThrows(a6.b::class.java) { encoder.encode(1, ByteArrayOutputStream()) }
        assertEquals("No encoder for class java.lang.Integer", e.message)
        // An anonymous ArrayList subclass is a different class, so it finds no encoder and also
        // throws.
        assertThrows(a6.b::class.java) { encoder.encode(object : ArrayList<Int>() {}, ByteArrayOutputStream()) }
    }
}
