package channel

import messaging.Messenger

// Registration on the messenger keeps the channel alive. A RuntimeException from the handler
// becomes the error reply, as in Flutter's embedding.
class MethodChannel(
    private val messenger: Messenger,
    private val name: String,
    private val codec: JsonCodec,
    taskQueue: Any?
) {
    fun setMethodCallHandler(handler: MethodCallHandler?) =
        messenger.setMessageHandler(name, handler?.let { h ->
            fc.d_2 { message, callback ->
                val reply = ec.k(codec, callback)
                try {
                    h.onMethodCall(codec.decodeCall(message), reply)
                } catch (e: RuntimeException) {
                    reply.error("error", e.message, null)
                }
            }
        })

    fun invokeMethod(method: String, arguments: Any?) = messenger.send(name, codec.encodeCall(method, arguments))
}
