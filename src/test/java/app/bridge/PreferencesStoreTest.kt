package app.bridge

import androidx.preference.PreferenceManager
import android.content.Context
import com.appodeal.ads.utils.reflection.a_2
import kc.g
import kc.m0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesStoreTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val store = MultiDispatcher(null, ctx, a_2(), 0)
    private val def = g(null)
    private val list = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"

    @Test
    fun scalarsRoundTrip() {
        store.d("s", "v", def)
        store.q("b", true, def)
        store.j("l", 5L, def)
        store.l("d", 1.5, def)
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt("i", 7).apply()
        store.g("f", "x", g("file"))
        assertEquals("v", store.p("s", def))
        assertEquals(true, store.i("b", def))
        assertEquals(5L, store.c("l", def))
        assertEquals(7L, store.c("i", def))
        assertEquals(1.5, store.r("d", def)!!, 0.0)
        assertEquals("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu1.5", store.p("d", def))
        assertEquals("x", store.p("f", g("file")))
        listOf(store.p("f", def), store.i("x", def), store.c("x", def), store.r("x", def)).forEach(::assertNull)
    }

    @Test
    fun stringListForms() {
        store.b("p", listOf("a", "b"), def)
        store.g("j", "$list![\"c\"]", def)
        store.g("m", "$list[\"a\",3]", def)
        store.g("u", "plain", def)
        assertEquals(listOf("a", "b"), store.o("p", def))
        assertEquals(listOf("a"), store.o("m", def))
        listOf(store.o("j", def), store.o("u", def), store.o("x", def), store.e("x", def)).forEach(::assertNull)
        store.e("p", def)!!.let { assertNull(it.a); assertEquals(m0_2.PLATFORM_ENCODED, it.b) }
        store.e("j", def)!!.let { assertEquals("$list![\"c\"]", it.a); assertEquals(m0_2.JSON_ENCODED, it.b) }
        assertEquals(m0_2.UNEXPECTED_STRING, store.e("u", def)!!.b)
    }

    @Test
    fun keysAllAndClearWithAllowList() {
        store.d("s", "v", def)
        store.l("d", 2.5, def)
        store.b("p", listOf("a"), def)
        assertEquals(setOf("s", "d", "p"), store.m(null, def).toSet())
        assertEquals(listOf("d"), store.m(listOf("d", "x"), def))
        assertEquals(mapOf("s" to "v", "d" to 2.5, "p" to listOf("a")), store.n(null, def))
        assertEquals(mapOf("s" to "v"), store.n(listOf("s"), def))
        store.f(listOf("s", "p"), def)
        assertEquals(listOf("d"), store.m(null, def))
    }
}
