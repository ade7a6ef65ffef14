// Stand-in for Sentry Android's ANR integration.
package io.sentry.android.core

import io.sentry.b4_2

class AnrIntegration {
    val c = Any()
    var b = false
    var installed: SentryAndroidOptions? = null

    /**
     * Starts no ANR watchdog thread, unlike Sentry's integration.
     */
    fun a(options: SentryAndroidOptions) {
        if (installed != null) return
        installed = options
        options.logger.h(b4_2.DEBUG, "AnrIntegration installed.")
    }
}
