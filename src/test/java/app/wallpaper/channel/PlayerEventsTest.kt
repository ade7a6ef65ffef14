/*
 * Runs DispatchTask with different operation numbers against player listeners, a download progress
 * adaptor and success callbacks, and checks what each forwarding call delivers.
 */
package app.wallpaper.channel

import com.google.android.exoplayer2.metadata.Metadata
import org.junit.Assert.*
import org.junit.Test

class PlayerEventsTest {
    @Test
    fun playerEvents() {
        val l = w2.m1_2()
        val t0 = w2.t0_2()
        val args = listOf(t0, y4.u_2(), o4.c(), w2.u_2(w2.u_2.State(t0)), Metadata(), w2.l())
        args.forEachIndexed { i, a -> DispatchTask(a, 15 + i).invoke(l) }
        // Index 3 arrives as t0, the value inside the wrapping State, rather than as the wrapper
        // itself.
        assertEquals(listOf(args[0], args[1], args[2], t0, args[4], args[5]), l.received)
        val h = x2.h()
        val err = w2.h1_2()
        DispatchTask(a4.y_2(3), 21).invoke(h)
        DispatchTask(err, 22).invoke(h)
        val f = a3.f_2().apply { g = 2; e = 5 }
        DispatchTask(f, 0).invoke(h)
        DispatchTask(f, 0).invoke(h)
        assertEquals(listOf(3, 4, 10), listOf(h.v, h.x, h.y))
        assertSame(err, h.n)
    }

    @Test
    fun downloadProgress() {
        val got = ArrayList<Any>()
        val o = y3.o_2()
        val task = DispatchTask(o, 0)
        // No listener is set yet, so this call must be ignored without failing.
        task.onProgress(200, 50, 1)
        o.e = y3.o_2.Listener { t, d, p -> got.add(listOf(t, d, p)) }
        task.onProgress(200, 50, 1)
        task.onProgress(0, 5, 1)
        task.onProgress(-1, 5, 1)
        // 50 downloaded out of 200 gives 25 percent. A total of 0 or -1 gives -1 instead of a
        // computed percentage.
        assertEquals(listOf(listOf(200L, 50L, 25f), listOf(0L, 5L, -1f), listOf(-1L, 5L, -1f)), got)
    }

    @Test
    fun successAdapters() {
        val got = ArrayList<Any?>()
        DispatchTask(p0.f_2 { got += "p$it" }, 4).onSuccess(1)
        DispatchTask(va.c { got += "v$it" }, 12).onSuccess(2)
        DispatchTask(va.c { got += "v$it" }, 0).onSuccess(3)
        assertEquals(listOf("p1", "v2", "v3"), got)
    }
}
