package app.bridge

import android.content.Context
import android.os.Looper
import android.util.SparseArray
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmallJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun provider(v: Any) = object : g5.c { override fun zza() = v }

    @Test
    fun jsonPath() {
        val item = buildClassSerialDescriptor("Item") { element<String>("name") }
        val list = ListSerializer(String.serializer()).descriptor
        val path = RtspSession(5, null, 2, arrayOf(item, list, "key", cf.m_2.a, list, item))
        path.extra = intArrayOf(0, 2, 0, 0, -1, -1)
        assertEquals("$.name[2]['key']", path.buildPath())
        assertEquals(path.buildPath(), path.toString())
    }

    @Test
    fun sparseLookup() {
        val lookup = RtspSession(null as a4.e1_2?)
        val values = lookup.payload as SparseArray<Any?>
        listOf(0, 10, 20).forEach { values.put(it, "v$it") }
        assertEquals("v10", lookup.selectValue(15))
        assertEquals("v20", lookup.selectValue(99))
        assertEquals("v0", lookup.selectValue(-5))
        assertEquals(0, lookup.index)
    }

    @Test
    fun sqfliteThread() {
        val worker = RtspSession(0)
        worker.start()
        var ranOn: String? = null
        worker.a(null, Runnable { ranOn = Thread.currentThread().name })
        shadowOf((worker.payload as android.os.HandlerThread).looper).idle()
        assertEquals("Sqflite", ranOn)
        worker.b()
        worker.b()
        assertNull(worker.payload)
    }

    @Test
    fun tokenResult() {
        val token = RtspSession(3, null, 0, "token").apply { extra = 9L }.build()
        assertEquals(listOf<Any?>("token", 9L, 3), listOf(token.a, token.b, token.c))
    }

    @Test
    fun providersListCopyAndLibraryFile() {
        val first = f5.k()
        val second = f5.d_2()
        val component = MultiDispatcher(provider(first), provider(second), a5.f_2(com.appodeal.ads.h0(context), 18), 0)
            .zza() as f5.f_2
        assertEquals(listOf(first, second, context), listOf(component.a, component.b, component.c))

        val lists = MultiDispatcher(9)
        (lists.primary as ArrayList<Any?>).add("a")
        (lists.tertiary as ArrayList<Any?>).add("c")
        val copy = lists.copy()
        assertEquals(listOf(listOf("a"), listOf(), listOf("c")), listOf(copy.primary, copy.secondary, copy.tertiary))
        assertNotSame(lists.primary, copy.primary)

        assertEquals(File(context.getDir("lib", 0), "libflutter.so"), MultiDispatcher(24).getNativeLibraryFile(context))
    }
}
