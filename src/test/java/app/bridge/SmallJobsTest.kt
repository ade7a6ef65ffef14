/*
 * Covers small components built through RtspSession and MultiDispatcher: a JSON path built from
 * serial descriptors and indices, a nearest-key lookup over a SparseArray, a worker HandlerThread,
 * a token result builder, a component made from two providers, a shallow copy of three lists, and
 * the location of a native library file. Each test creates its component directly and reads the
 * results through public fields.
 */
package app.bridge

import android.content.Context
import android.os.HandlerThread
import android.os.Process
import android.util.SparseArray
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmallJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun provider(v: Any) = object : g5.c { override fun zza() = v }

    private fun lists(d: MultiDispatcher) = listOf(d.primary, d.secondary, d.tertiary)

    @Test
    fun jsonPath() {
        val item = buildClassSerialDescriptor("Item") { element<String>("name") }
        val list = ListSerializer(String.serializer()).descriptor
        val path = RtspSession(5, null, 2, arrayOf(item, list, "key", cf.m_2.a, list, item))
        // There is one index per depth. 0 on the Item class selects its element "name", 2 on the
        // list gives [2], the string entry prints as a quoted key, and the fourth entry and the
        // trailing -1 entries add nothing.
        path.extra = intArrayOf(0, 2, 0, 0, -1, -1)
        assertEquals("$.name[2]['key']", path.buildPath())
        // index marks the deepest entry included. It starts at 2, covering three entries, and
        // lowering it to 1 drops the key part.
        path.index = 1
        assertEquals("$.name[2]", path.toString())
    }

    @Test
    fun sparseLookup() {
        val lookup = RtspSession(null as a4.e1_2?)
        val values = lookup.payload as SparseArray<Any?>
        listOf(0, 10, 20).forEach { values.put(it, "v$it") }
        // Returns the value of the greatest key not above the input, and the first key for inputs
        // below the range: 15 and 12 give v10, 99 gives v20, and -5 gives v0.
        assertEquals("v0", lookup.selectValue(-5))
        assertEquals("v10", lookup.selectValue(15))
        assertEquals("v20", lookup.selectValue(99))
        assertEquals("v10", lookup.selectValue(12))
        // index holds the position of the key chosen by the last lookup, which is 1 for key 10.
        assertEquals(1, lookup.index)
    }

    @Test
    fun sqfliteThread() {
        val worker = RtspSession(10)
        // start creates the HandlerThread kept in payload, named "Sqflite" and run at the priority
        // passed in, here 10.
        worker.start()
        val thread = worker.payload as HandlerThread
        var ran: List<Any>? = null
        worker.a(null, Runnable { ran = listOf(Thread.currentThread().name, Process.getThreadPriority(Process.myTid())) })
        // Robolectric runs posted work only when the looper is idled, so ran stays null until this
        // call.
        shadowOf(thread.looper).idle()
        assertEquals(listOf("Sqflite", 10), ran)
        // A second b() after the first is accepted. Once the thread ends, both payload and extra
        // are cleared.
        worker.b()
        worker.b()
        thread.join(2000)
        assertFalse(thread.isAlive)
        assertEquals(listOf(null, null), listOf(worker.payload, worker.extra))
    }

    @Test
    fun tokenResult() {
        // build copies payload, extra and the first constructor argument into the result's a, b
        // and c.
        val token = RtspSession(3, null, 0, "token").apply { extra = 9L }.build()
        assertEquals(listOf<Any?>("token", 9L, 3), listOf(token.a, token.b, token.c))
    }

    @Test
    fun providers() {
        val first = f5.k()
        val second = f5.d_2()
        // zza takes a value from each provider and the context from the third argument, and places
        // them in a, b and c.
        val component = MultiDispatcher(provider(first), provider(second), a5.f_2(com.appodeal.ads.h0(context), 18), 0)
            .zza() as f5.f_2
        assertEquals(listOf(first, second, context), listOf(component.a, component.b, component.c))
    }

    @Test
    fun listCopy() {
        val source = MultiDispatcher(3)
        val item = Any()
        (source.primary as ArrayList<Any?>).add(item)
        (source.tertiary as ArrayList<Any?>).add("c")
        // The copy gets variant 9 regardless of the source, and new list objects holding the same
        // elements, so the copy is shallow.
        val copy = source.copy()
        assertEquals(9, copy.variant)
        assertEquals(listOf(listOf(item), listOf(), listOf("c")), lists(copy))
        assertNotSame(source.primary, copy.primary)
        assertSame(item, (copy.primary as List<*>)[0])
        // Null source lists are copied as empty lists.
        assertEquals(List(3) { listOf<Any?>() }, lists(MultiDispatcher(null, null, null, 3).copy()))
    }

    @Test
    fun libraryFile() {
        // The file lies in the app's "lib" directory, which getDir creates if it does not exist.
        assertEquals(File(context.getDir("lib", 0), "libflutter.so"), MultiDispatcher(24).getNativeLibraryFile(context))
    }
}
