// Stand-in for Sentry's SentryLevel.
package io.sentry

enum class b4_2 { DEBUG, ERROR }
