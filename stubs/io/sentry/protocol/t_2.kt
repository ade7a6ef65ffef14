// Stand-in for Sentry's SentryId.
package io.sentry.protocol

import java.util.UUID

class t_2(private val id: String = UUID.randomUUID().toString().replace("-", "")) {
    override fun toString() = id
}
