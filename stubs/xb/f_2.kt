// Stand-in for the Flutter embedding's binary reply.
package xb

import java.nio.ByteBuffer

fun interface f_2 {
    fun a(reply: ByteBuffer?)
}
