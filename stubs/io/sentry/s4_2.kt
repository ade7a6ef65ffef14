// Stand-in for Sentry's SentryOptions.
package io.sentry

open class s4_2 {
    /**
     * Prints every entry by default, while Sentry's default logger discards them.
     */
    var logger = SystemOutLogger()
    var serializer = JsonSerializer()
    var shutdownTimeoutMillis = 2000L
    var spotlightConnectionUrl: String? = null
    var cacheDirPath: String? = null
}
