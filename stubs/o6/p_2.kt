// Stand-in for the Flutter embedding's basic message channel; every message gets a null reply.
package o6

class p_2(private val messenger: b5.p_2?, private val name: String, private val codec: fc.r_2, taskQueue: Any?) {
    fun interface Handler {
        fun onMessage(message: Any?)
    }

    // The handler set last, as the embedding's channel keeps it.
    var handler: Handler? = null

    fun Q(handler: Handler?) {
        this.handler = handler
        messenger?.a(name, handler?.let { h ->
            fc.d_2 { message, callback ->
                h.onMessage(codec.b(message))
                callback.a(null)
            }
        })
    }
}
