// Stand-in for the Flutter embedding's JSON method codec; arguments decode to Kotlin values.
package fc

import java.nio.ByteBuffer

class s_2 : channel.JsonCodec() {
    override fun value(json: Any?): Any? = r_2.a.k(json)

    fun a(message: ByteBuffer): l = decodeCall(message).let { l(it.method, it.arguments) }
    fun d(result: Any?): ByteBuffer = encodeSuccess(result)
    fun c(code: String, message: String?, details: Any?): ByteBuffer = encodeError(code, message, details)

    companion object {
        @JvmField
        val a = s_2()
    }
}
