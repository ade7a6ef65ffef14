package channel

import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Method codec with UTF-8 JSON on the wire: a call is {"method": m, "args": a}, a success [result],
// an error [code, message, details]. Arguments decode to org.json values.
open class JsonCodec {
    protected open fun value(json: Any?): Any? = if (json == JSONObject.NULL) null else json

    fun decodeCall(message: ByteBuffer): MethodCall = try {
        val map = JSONObject(Charsets.UTF_8.decode(message.duplicate()).toString())
        MethodCall(map.getString("method"), value(map.opt("args")))
    } catch (e: JSONException) {
        throw IllegalArgumentException("Invalid JSON", e)
    }

    fun encodeCall(method: String, arguments: Any?): ByteBuffer =
        bytes(JSONObject().put("method", method).put("args", JSONObject.wrap(arguments)))

    fun encodeSuccess(result: Any?): ByteBuffer = bytes(JSONArray().put(JSONObject.wrap(result)))

    fun encodeError(code: String, message: String?, details: Any?): ByteBuffer =
        bytes(JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)))

    private fun bytes(json: Any): ByteBuffer = ByteBuffer.wrap(json.toString().toByteArray())

    companion object {
        @JvmField
        val INSTANCE = JsonCodec()
    }
}
