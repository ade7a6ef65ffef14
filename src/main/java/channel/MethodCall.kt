package channel

import org.json.JSONObject

class MethodCall(val method: String, val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = when (val args = arguments) {
        is JSONObject -> args.opt(key).takeIf { it != JSONObject.NULL }
        is Map<*, *> -> args[key]
        else -> null
    } as T?
}
