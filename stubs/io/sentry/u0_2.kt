// Stand-in for Sentry's executor service.
package io.sentry

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class u0_2(val executor: ExecutorService = Executors.newSingleThreadExecutor()) {
    fun j(timeoutMillis: Long) {
        executor.shutdown()
        // Interruption while waiting propagates here, whereas Sentry's version catches it, calls
        // shutdownNow and re-interrupts the thread.
        if (!executor.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) executor.shutdownNow()
    }
}
