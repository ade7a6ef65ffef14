/*
 * Exercises components built through MultiDispatcher and RtspSession constructors under
 * Robolectric: a show listener, a metrics upload that reads stored events and purges them, a media
 * download from a real local HTTP server, a state flow that follows whichever inner flow is
 * current, and a countdown that can be reset. Each test builds its component directly and drives
 * it with runBlocking or a scope on Dispatchers.Default. Waits are capped by timeouts, so a
 * stalled flow fails the test instead of hanging it.
 */
package app.bridge

import com.moloco.sdk.MetricsRequest.PostMetricsRequest.CountEvent
import com.moloco.sdk.MetricsRequest.PostMetricsRequest.TimerEvent
import com.moloco.sdk.acm.db.c as Event
import com.moloco.sdk.acm.db.i_2
import com.moloco.sdk.acm.http.a_2 as Headers
import com.moloco.sdk.acm.http.f_2 as Request
import com.moloco.sdk.acm.http.j_2
import com.moloco.sdk.internal.ortb.model.d_2 as Bid
import com.moloco.sdk.internal.publisher.s_2
import com.moloco.sdk.internal.publisher.x_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2 as AdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c as InternalError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2 as Callback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c as Done
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2 as Left
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MolocoTest {
    @Test
    fun showListenerToldOfSuccessAndErrors() {
        val told = ArrayList<Any>()
        val listener = object : x_2 {
            override fun a(bid: Bid) { told += bid }
            override fun b(error: Any) { told += error }
        }
        val bid = Bid(); val internal = InternalError(); val error = AdError()
        runBlocking {
            val d = MultiDispatcher(s_2(this), listener, bid, 0)
            // The no-argument a() reports the bid as a success, while a(internal) and k(error)
            // report the two kinds of error. The listener appends every call in order, so the
            // final assertion also checks the order of the calls.
            d.a(); d.a(internal); d.k(error)
        }
        assertEquals(listOf(bid, internal, error), told)
    }

    /**
     * Stores the given events through the DAO, then runs one upload-and-purge pass. It asserts
     * that the table is empty afterwards, whether the upload succeeded or failed, so every test
     * that calls it also checks the purge.
     */
    private fun upload(http: j_2, vararg events: Event): Result<String> {
        val dao = i_2(RuntimeEnvironment.getApplication())
        events.forEach(dao::d)
        return runBlocking { MultiDispatcher(http, dao, null, Headers()).requestAndPurge() }
            .also { assertEquals(listOf<Event>(), dao.b()) }
    }

    @Test
    fun metricsUploadDropsOldEventsAndTruncatesCounts() {
        val http = j_2(); val now = System.currentTimeMillis()
        // In the expected request, a fourth argument of 0 yields a CountEvent and 1 yields a
        // TimerEvent. "old" is stamped 721 000 ms in the past and is left out of the request, yet
        // upload still finds it purged.
        val r = upload(http, Event(0, "shows", now, 0, 3.9, listOf("n")), Event(0, "load", now, 1, 250.0, listOf()),
            Event(0, "old", now - 721_000, 0, 1.0, listOf()))
        assertTrue(r.isSuccess)
        // The count value 3.9 arrives as 3 and the timer value 250.0 as 250, so fractional values
        // are truncated, not rounded.
        assertEquals(listOf(Request(listOf(CountEvent("shows", listOf("n"), 3)), listOf(TimerEvent("load", listOf(), 250)))), http.sent)
    }

    @Test
    fun metricsUploadFailureIsAnswered() {
        val http = object : j_2() {
            // Calls super.b first so that the request is still recorded in sent, then replaces its
            // outcome with an IOException failure.
            override fun b(request: Request, headers: Headers) =
                super.b(request, headers).let { Result.failure<String>(IOException("down")) }
        }
        assertEquals("down", upload(http).exceptionOrNull()?.message)
        // Even with no stored events, a request with two empty lists is sent.
        assertEquals(listOf(Request(listOf(), listOf())), http.sent)
    }

    @Test
    fun getHelperDeliversResponseIncluding500() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = ex.requestMethod.toByteArray()
            // The handler echoes the request method as the body and answers 500 for every path
            // except /ok.
            ex.sendResponseHeaders(if (ex.requestURI.path == "/ok") 200 else 500, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val d = MultiDispatcher(com.moloco.sdk.internal.services.x_2(), com.moloco.sdk.internal.error.b(), oc.f_2())
        fun get(path: String): Pair<*, *> {
            val q = ArrayBlockingQueue<Result<Any?>>(1)
            // The callback may run on another thread, so the result is passed through a one-slot
            // blocking queue. poll returns null after five seconds, and the !! then fails the
            // test.
            MultiDispatcher.downloadMedia(d, "http://127.0.0.1:${server.address.port}$path", Callback { q.put(it) })
            return q.poll(5, TimeUnit.SECONDS)!!.getOrThrow() as Pair<*, *>
        }
        try {
            val ok = get("/ok")
            assertEquals(200 to "GET", ok.first to String(ok.second as ByteArray))
            // A 500 still arrives as a successful Result that carries the status, so getOrThrow
            // does not throw for server errors.
            assertEquals(500, get("/x").first)
        } finally { server.stop(0) }
    }

    @Test
    fun rendererStateFollowsLatestSeedFlow() = runBlocking<Unit> {
        val scope = CoroutineScope(Dispatchers.Default)
        val d = MultiDispatcher(5, scope)
        // tertiary starts with the seed 5. secondary holds the current inner flow, and putting
        // MutableStateFlow(7) into it makes tertiary follow the new flow.
        val shared = d.tertiary as StateFlow<*>
        assertEquals(5, shared.value)
        (d.secondary as MutableStateFlow<Any?>).value = MutableStateFlow(7)
        // The switch propagates on Dispatchers.Default, so the test waits for 7 instead of reading
        // value at once.
        withTimeout(5000) { shared.first { it == 7 } }
        // Cancelling the scope stops the coroutines launched in it, which would otherwise outlive
        // the test.
        scope.cancel()
    }

    @Test
    fun countdownMovesAndResets() = runBlocking<Unit> {
        val scope = CoroutineScope(Dispatchers.Default)
        // A countdown of 0 is already in the finished state Done.a when it is constructed.
        assertSame(Done.a, (RtspSession(0, scope).extra as StateFlow<*>).value)
        val s = RtspSession(2, scope)
        val state = s.extra as StateFlow<*>
        val timer = s.payload as a4.c
        // Starting from 2, the state must reach Left(1) before the reset, which shows that the
        // countdown moves.
        withTimeout(5000) { state.first { it == Left(1) } }
        val moved = timer.c.value
        // reset puts a new flow into timer.c that starts again at 2, so the state returns to
        // Left(2).
        s.reset()
        assertNotSame(moved, timer.c.value)
        assertEquals(2, (timer.c.value as StateFlow<*>).value)
        withTimeout(5000) { state.first { it == Left(2) } }
        scope.cancel()
    }
}
