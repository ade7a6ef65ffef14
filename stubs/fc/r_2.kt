// Stand-in for the Flutter embedding's JSON message codec; values decode to Kotlin Map/List/String/Boolean/Number.
package fc

import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class r_2 {
    fun b(message: ByteBuffer?): Any? {
        val text = Charsets.UTF_8.decode(message?.duplicate() ?: return null).toString()
        // Empty text gives null and trailing text is ignored here; Flutter's codec throws on both.
        return if (text.isEmpty()) null else k(JSONTokener(text).nextValue())
    }

    fun k(json: Any?): Any? = when (json) {
        is JSONObject -> json.keys().asSequence().associateWith { k(json.opt(it)) }
        is JSONArray -> (0 until json.length()).mapTo(ArrayList()) { k(json.opt(it)) }
        JSONObject.NULL -> null
        else -> json
    }

    companion object {
        @JvmField
        val a = r_2()
    }
}
