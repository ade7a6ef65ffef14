/*
 * Runs indices 17 to 28, and also 99, of c against error-reporting integrations and helpers. The
 * cases cover handing values to targets, posting an envelope to a local HTTP server, installing
 * integrations only once, capturing a window, running tasks, and writing scope cache files. Each
 * test builds a real target, runs one index through the run helper, and checks files, logs, flags
 * or recorded values. Logged lines are compared as a level followed by the message.
 */
package io.bidmachine.media3.exoplayer.hls.playlist

import android.content.Intent
import android.graphics.*
import com.sun.net.httpserver.HttpServer
import io.sentry.*
import io.sentry.android.core.*
import io.bidmachine.media3.exoplayer.hls.i_2
import io.sentry.android.core.internal.util.p_2
import io.sentry.android.replay.w_2
import io.sentry.android.replay.viewhierarchy.e
import java.net.InetSocketAddress
import java.util.zip.GZIPInputStream
import io.sentry.protocol.*
import kotlin.io.path.createTempDirectory
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SentryTasksTest {
    private fun run(op: Int, target: Any?, arg: Any?) = c(op, target, arg).run()
    /**
     * A null url leaves SpotlightIntegration without options, and the posting path must handle
     * that by logging an error.
     */
    private fun spotlight(url: String?) = SpotlightIntegration(url?.let { s4_2().apply { spotlightConnectionUrl = it } })

    @Test
    fun handsOnToTargets() {
        val o = o_2(); val x = u0_2()
        run(17, o, c5_2()); run(18, g0(s4_2()), x)
        assertTrue(o.received.size == 1 && x.executor.isShutdown)
    }

    @Test
    fun postsToSpotlight() {
        // Port 0 lets the system pick a free port. The handler unzips the request body and answers
        // 200 with no body.
        var body = ""; val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { x -> body = GZIPInputStream(x.requestBody).reader().readText(); x.sendResponseHeaders(200, -1); x.close() }
        server.start()
        val s = spotlight("http://127.0.0.1:${server.address.port}/s")
        run(19, s, n3_2(JSONObject("""{"id":1}"""), listOf(JSONObject("""{"t":1}""") to "hi".toByteArray())))
        server.stop(0)
        // The body holds the envelope header line, the item header with a length of 2 added for
        // the two payload bytes, the payload itself, and a final newline.
        assertEquals(listOf("""{"id":1}""", """{"t":1,"length":2}""", "hi", ""), body.lines())
        assertEquals(listOf("DEBUG Envelope sent to spotlight: 200"), s.b.entries)
        // Both the missing options and the stopped server must end in exactly one logged error,
        // not a thrown exception.
        for (bad in listOf(spotlight(null), s.apply { b.entries.clear() })) {
            run(19, bad, n3_2(JSONObject(), emptyList()))
            assertTrue(bad.b.entries.single().startsWith("ERROR An exception"))
        }
    }

    @Test
    fun registersIntegrationsOnce() {
        val o = SentryAndroidOptions(); val app = RuntimeEnvironment.getApplication()
        val anr = AnrIntegration()
        repeat(2) { run(20, anr, o) }
        assertSame(o, anr.installed)
        // A second run does not reinstall, and with b already true nothing is installed at all.
        assertNull(AnrIntegration().apply { b = true; run(20, this, o) }.installed)
        val events = SystemEventsBreadcrumbsIntegration(app, listOf("t.A"))
        repeat(2) { run(21, events, o) }
        assertNull(SystemEventsBreadcrumbsIntegration(app, listOf()).apply { e = true; run(21, this, o) }.receiver)
        app.sendBroadcast(Intent("t.A"))
        ShadowLooper.idleMainLooper()
        // Only the action given at construction is recorded once the broadcast is delivered on the
        // main looper.
        assertEquals(listOf("t.A"), events.events)
        assertEquals(2, o.logger.entries.size)
    }

    @Test
    fun takesChoreographerOrLogs() {
        val p = p_2(); val log = k()
        run(22, p, log)
        assertNotNull(p.j)
        // A plain new thread has no looper of its own, so the attempt there logs an error instead
        // of setting j.
        Thread { run(22, p_2(), log) }.apply { start(); join() }
        assertTrue(log.entries.single().startsWith("ERROR Error retrieving"))
    }

    @Test
    fun drawsWindow() {
        val bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888); val got = ArrayList<Bitmap>()
        val w = w_2(bmp, got::add)
        run(23, w, e(Rect(0, 0, 4, 4), 1))
        assertSame(bmp, got.single())
        assertTrue(w.n.get()); assertFalse(w.l.get())
    }

    @Test
    fun runsTasksAndLogsFailures() {
        val o = s4_2(); var ran = 0; val t = Error("x")
        // A thrown Error is caught and logged rather than propagated, and the log prefix names the
        // task for indices 24 and 25.
        run(24, i_2 { ran++ }, o); run(24, i_2 { throw t }, o); run(25, i_2 { throw t }, o)
        assertEquals(1, ran)
        assertEquals(listOf("WindowRecorder.capture: $t", "ReplayIntegration.finalize_previous_replay: $t"),
            o.logger.entries.map { it.removePrefix("ERROR Failed to execute task ") })
    }

    @Test
    fun writesScopeCache() {
        val dir = createTempDirectory().toFile()
        val cache = io.sentry.cache.i_2(s4_2().apply { cacheDirPath = dir.path })
        fun f(n: String) = dir.resolve(".scope-cache/$n")
        run(26, cache, t_2("abc"))
        run(27, cache, e0_2().apply { put("id", "u1") })
        assertEquals("""{"id":"u1"}""", f("user.json").readText())
        run(27, cache, null)
        assertFalse(f("user.json").exists())
        repeat(2) { run(28, cache, g().apply { put("m", it) }) }
        // Index 99 still reaches the cache and writes contexts.json.
        run(99, cache, io.sentry.protocol.c().apply { put("os", mapOf("n" to "a")) })
        assertEquals(""""abc"""", f("replay.json").readText())
        // Breadcrumbs are appended as one JSON object per line instead of replacing the file.
        assertEquals(listOf("""{"m":0}""", """{"m":1}"""), f("breadcrumbs.json").readLines())
        assertEquals("""{"os":{"n":"a"}}""", f("contexts.json").readText())
        dir.deleteRecursively()
    }
}
