// Stand-in for the Flutter engine's Dart messenger: the Dart side is the caller of sendFromDart.
package io.flutter.embedding.engine.dart

import java.nio.ByteBuffer

class DartMessenger : messaging.Messenger, fc.f_2, b5.p_2 {
    private val handlers = HashMap<String, fc.d_2>()

    // (channel, UTF-8 text) of each message the app sent to Dart, replies arriving late included.
    val sentToDart: MutableList<Pair<String, String?>> = ArrayList()

    override fun setMessageHandler(channel: String, handler: fc.d_2?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    override fun send(channel: String, message: ByteBuffer?) {
        sentToDart.add(channel to message?.let(::text))
    }

    // An exception out of a handler leaves the reply null, as the engine does.
    fun sendFromDart(channel: String, json: String?): String? {
        val handler = handlers[channel] ?: return null
        var returned = false
        var reply: String? = null
        try {
            handler.h(ByteBuffer.wrap((json ?: "").toByteArray())) {
                if (returned) send(channel, it) else reply = it?.let(::text)
            }
        } catch (e: Exception) {
        }
        returned = true
        return reply
    }

    private fun text(message: ByteBuffer) = Charsets.UTF_8.decode(message.duplicate()).toString()
}
