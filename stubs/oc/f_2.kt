// Stand-in for Ktor's HttpClient: plain HttpURLConnection requests.
package oc

import java.net.HttpURLConnection
import java.net.URL

class f_2 {
    /**
     * Blocks the calling thread, unlike Ktor's suspending request execution.
     */
    fun a(request: wc.d_2): Pair<Int, ByteArray> {
        val connection = URL(request.a).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = request.c
            val code = connection.responseCode
            val body = (if (code < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes() }
            return Pair(code, body ?: ByteArray(0))
        } finally {
            connection.disconnect()
        }
    }
}
