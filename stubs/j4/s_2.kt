// Stand-in for ExoPlayer's RtspMessageChannel sender under its shrunk name.
package j4

import java.io.OutputStream

class s_2(private val out: OutputStream) {
    fun d(message: n5.q1_2) = out.write(message.joinToString("\r\n").toByteArray())
}
