// Stand-in for Firebase transport's scheduled send task (compiled into this vendor package).
package org.bidon.vungle.impl

class c(
    private val scheduler: q2.a_2, private val destination: l2.i_2,
    private val item: io.sentry.f1, private val event: b5.r_2,
) : Runnable {
    override fun run() {
        scheduler.c.persist(destination, event)
        item.a(null)
    }
}
