// Stand-in for the Flutter embedding's method-channel reply: a success, error or not-implemented
// envelope goes back once; later answers are dropped.
package ec

import java.nio.ByteBuffer

class k(private val codec: channel.JsonCodec, private val callback: xb.f_2) : fc.n_2, handlers.Reply {
    private var done = false

    private fun send(reply: ByteBuffer?) {
        if (!done) {
            done = true
            callback.a(reply)
        }
    }

    fun a(result: Any?) = success(result)
    fun b() = notImplemented()
    fun c(code: String, message: String?, details: Any?) = error(code, message, details)

    override fun success(result: Any?) = send(codec.encodeSuccess(result))
    override fun error(code: String, message: String?, details: Any?) =
        send(codec.encodeError(code, message, details))
    override fun notImplemented() = send(null)
}
