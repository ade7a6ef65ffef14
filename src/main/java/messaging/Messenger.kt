package messaging

import java.nio.ByteBuffer

// The binary messenger that every channel registers on; one handler per channel name.
interface Messenger {
    fun setMessageHandler(channel: String, handler: fc.d_2?)
    fun send(channel: String, message: ByteBuffer?)
}
