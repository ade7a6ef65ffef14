package app.bridge2

import kotlinx.serialization.builtins.serializer
import model.ProvidedValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import params.EncodedParams
import provision.Provider
import tags.Tagged

@RunWith(RobolectricTestRunner::class)
class SmallHandlersTest {
    @Test
    fun descriptorCache() {
        val cache = MultiHandler(6)
        val descriptor = String.serializer().descriptor
        var runs = 0
        assertNull(cache.getCached(descriptor))
        repeat(2) { assertEquals("v", cache.getOrPut(descriptor, object : kotlin.jvm.functions.Function0<Any> { override fun invoke(): Any = "v".also { runs++ } })) }
        assertEquals(1, runs)
        assertEquals("v", cache.getCached(descriptor))
    }

    @Test
    fun urlEncodedParams() {
        val builder = EncodedParams()
        val params = MultiHandler(builder)
        params.appendAll("a b+c", listOf("x y", "1+2"))
        assertEquals(setOf("a%20b%2Bc"), builder.values.keys)
        assertEquals(listOf("x y", "1+2"), params.getAll("a b+c"))
        assertEquals(setOf("a b+c"), params.names())
        assertEquals(mapOf("a b+c" to listOf("x y", "1+2")).entries, params.entries())
        assertNull(params.getAll("none"))
    }

    @Test
    fun tagMatcherAndProvider() {
        val tag = listOf(1)
        fun tagged(t: Any?) = object : Tagged { override val tag = t }
        assertTrue(MultiHandler(tag, 0).apply(tagged(tag)))
        assertFalse(MultiHandler(tag, 0).apply(tagged(listOf(1))))

        val value = object : ProvidedValue {}
        assertSame(value, MultiHandler(object : Provider { override fun provide() = value }, 0).provide())
        val nothing = MultiHandler(object : Provider { override fun provide() = null }, 0)
        assertTrue(runCatching { nothing.provide() }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun listenerSnapshotAndSessionId() {
        val handler = MultiHandler(0)
        (handler.delegate as HashSet<Any?>).add("l")
        val snapshot = handler.listenersSnapshot
        assertEquals(setOf("l"), snapshot)
        assertTrue(runCatching { (snapshot as MutableSet<Any?>).add("x") }.isFailure)
        assertSame(handler.sessionId, MultiHandler(1).sessionId)
    }
}
