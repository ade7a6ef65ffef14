// Stand-in for the Appodeal LevelPlay adapter's initializer.
package com.appodeal.ads.adapters.level_play

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class d_2 {
    val b = AtomicBoolean() // init in progress
    val c = AtomicBoolean() // init succeeded
    val d = ConcurrentLinkedQueue<(Boolean) -> Unit>() // callers waiting for the outcome

    fun a() {
        generateSequence { d.poll() }.forEach { it(c.get()) }
    }
}
