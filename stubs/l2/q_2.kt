// Stand-in for Firebase transport's runtime: wall and uptime clocks and the scheduler.
package l2

import android.os.SystemClock

class q_2(@JvmField val c: Any) {
    @JvmField val a = Clock(false)
    @JvmField val b = Clock(true)

    class Clock(private val uptime: Boolean) {
        val time get() = if (uptime) SystemClock.elapsedRealtime() else System.currentTimeMillis()
    }
}
