/*
 * Checks several small MultiHandler roles in isolation: a value cache keyed by descriptor, a
 * URL-encoding view over EncodedParams, an identity tag matcher, a provider that rejects null, and
 * a live read-only listener view with a shared session id. The constructor argument selects the
 * role. Tests read delegate to see the backing store directly.
 */
package app.bridge2

import cache.CacheKeys
import kotlinx.serialization.builtins.serializer
import model.ProvidedValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import params.EncodedParams
import provision.Provider
import tags.Tagged

@RunWith(RobolectricTestRunner::class)
class SmallHandlersTest {
    private fun provider(v: Any?) = MultiHandler(object : Provider { override fun provide() = v }, 0)

    private fun fn(f: () -> Any) = object : kotlin.jvm.functions.Function0<Any> { override fun invoke() = f() }

    @Test
    fun descriptorCache() {
        val cache = MultiHandler(6)
        val descriptor = String.serializer().descriptor
        var runs = 0
        assertNull(cache.getCached(descriptor))
        // The factory runs only on the first getOrPut. The second call returns the stored value,
        // so runs stays at 1.
        repeat(2) { assertEquals("v", cache.getOrPut(descriptor, fn { runs++; "v" })) }
        assertEquals(1, runs)
        assertEquals(mapOf(CacheKeys.DEFAULT to "v"), (cache.delegate as Map<*, *>)[descriptor])
        assertEquals("w", cache.getOrPut(Int.serializer().descriptor, fn { "w" }))
        assertEquals("v", cache.getCached(descriptor))
    }

    @Test
    fun urlEncodedParams() {
        val builder = EncodedParams()
        val params = MultiHandler(builder)
        params.appendAll("a b+c", listOf("x y", "1+2"))
        // Names encode a space as %20 while values encode it as +, and a literal + becomes %2B in
        // both.
        assertEquals(mapOf("a%20b%2Bc" to listOf("x+y", "1%2B2")), builder.values)
        assertEquals(listOf("x y", "1+2"), params.getAll("a b+c"))
        assertNull(params.getAll("none"))
        builder.appendAll("p+q", listOf("1+1"))
        assertEquals(setOf("a b+c", "p+q"), params.names())
        // Decoding also differs: the raw name p+q keeps its +, while the raw value 1+1 reads back
        // as 1 1.
        assertEquals(mapOf("a b+c" to listOf("x y", "1+2"), "p+q" to listOf("1 1")).entries, params.entries())
    }

    @Test
    fun tagMatcher() {
        val tag = listOf(1)
        fun tagged(t: Any?) = object : Tagged { override val tag = t }
        // Matching is by identity, so an equal but distinct list does not match.
        assertTrue(MultiHandler(tag, 0).apply(tagged(tag)))
        assertFalse(MultiHandler(tag, 0).apply(tagged(listOf(1))))
    }

    @Test
    fun provider() {
        val value = object : ProvidedValue {}
        assertSame(value, provider(value).provide())
        assertThrows(NullPointerException::class.java) { provider(null).provide() }
    }

    @Test
    fun listenerSnapshotAndSessionId() {
        val handler = MultiHandler(0)
        val snapshot = handler.listenersSnapshot
        (handler.delegate as HashSet<Any?>).add("l")
        // The snapshot was taken before the add yet already contains it, so it is a live read-only
        // view rather than a copy.
        assertEquals(setOf("l"), snapshot)
        assertThrows(UnsupportedOperationException::class.java) { (snapshot as MutableSet<Any?>).add("x") }
        assertSame(handler.sessionId, handler.sessionId)
        // The session id is one object shared across instances, not a separate id per handler.
        assertSame(handler.sessionId, MultiHandler(1).sessionId)
    }
}
