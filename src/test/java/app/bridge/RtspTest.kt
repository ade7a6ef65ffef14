/*
 * Checks the text that RtspSession writes through an RTSP client into an in-memory stream. The
 * tests cover the request line, the CSeq that grows by one per request on the same client, and the
 * optional Session and Authorization headers. They also cover a retry that rebuilds those headers
 * from the client's current state, and a status line rendered from version, code and reason.
 */
package app.bridge

import android.net.Uri
import java.io.ByteArrayOutputStream
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RtspTest {
    private val out = ByteArrayOutputStream()
    /**
     * The client gets user agent "UA", credentials "u:p" and a writer over out.
     */
    private val client = j4.m_2("UA", j4.b_2(), "u:p", j4.s_2(out))
    private val uri = Uri.parse("rtsp://h/s")
    private fun sent() = out.toString().also { out.reset() }

    @Test fun sendsRequests() {
        val s = RtspSession(client)
        s.sendRequest(uri, "s1")
        // With credentials, a Basic Authorization header is added; the Session header appears only
        // when a session id is passed.
        assertEquals("DESCRIBE rtsp://h/s RTSP/1.0\r\nCSeq: 0\r\nUser-Agent: UA\r\nSession: s1\r\nAuthorization: Basic dTpw\r\n\r\n", sent())
        s.sendRequest(uri, null)
        assertEquals("DESCRIBE rtsp://h/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: UA\r\nAuthorization: Basic dTpw\r\n\r\n", sent())
        assertSame(s.payload, client.f[1])
        assertNotNull(client.f[0])
        // A new client starts its own CSeq at 0, and without credentials it sends no Authorization
        // header.
        RtspSession(j4.m_2("UA", null, null, j4.s_2(out))).sendRequest(uri, null)
        assertEquals("DESCRIBE rtsp://h/s RTSP/1.0\r\nCSeq: 0\r\nUser-Agent: UA\r\n\r\n", sent())
    }

    @Test fun retryLeavesOutTheFourHeaders() {
        val s = RtspSession(client)
        // Method code 4 is rendered as OPTIONS; handleResponse keeps this request so that it can
        // be retried.
        s.handleResponse(s.buildRequest(4, "s1", mapOf("Range" to "npt=0-"), uri))
        client.k = "s2"
        sent()
        // The retry takes CSeq, User-Agent, Session and Authorization from the client again, so
        // the new session "s2" and CSeq 1 appear. Range is copied from the kept request.
        s.retryWithHeaders()
        assertEquals("OPTIONS rtsp://h/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: UA\r\nSession: s2\r\nAuthorization: Basic dTpw\r\nRange: npt=0-\r\n\r\n", sent())
    }

    @Test fun statusLine() {
        // The third constructor argument does not appear in the rendered line.
        assertEquals("HTTP/1.1 200 OK", RtspSession(200, "OK", 9, jf.b0_2.HTTP_1_1).toString())
        assertEquals("HTTP/1.0 404 Not Found", RtspSession(404, "Not Found", 9, jf.b0_2.HTTP_1_0).toString())
    }
}
