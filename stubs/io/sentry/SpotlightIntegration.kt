// Stand-in for Sentry's SpotlightIntegration.
package io.sentry

import java.net.HttpURLConnection
import java.net.URL

class SpotlightIntegration(@JvmField val a: s4_2?) {
    var b = SystemOutLogger()

    companion object {
        // Unlike Sentry, this sets no read or connect timeout.
        fun e(url: String) = (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Encoding", "gzip")
            setRequestProperty("Content-Type", "application/x-sentry-envelope")
            connect()
        }

        fun a(connection: HttpURLConnection) = connection.disconnect()
    }
}
