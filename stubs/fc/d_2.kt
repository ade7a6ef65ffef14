// Stand-in for the Flutter embedding's binary message handler.
package fc

import java.nio.ByteBuffer

fun interface d_2 {
    fun h(message: ByteBuffer, callback: xb.f_2)
}
