package loading

import app.bridge2.MultiHandler
import channel.MethodCall
import channel.MethodCallHandler
import channel.MethodResult
import handlers.Reply
import org.json.JSONObject

// Kind 21 handles "flutter/mousecursor" for the kind-22 MultiHandler in delegate; other kinds only
// hold a plugin (a HandlerState for Scribe, the spell checker) for a MultiHandler.
class MultiHolder(@JvmField var delegate: Any?, @JvmField val kind: Int) : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        val reply = result as Reply
        if (kind != 21 || call.method != "activateSystemCursor") return reply.notImplemented()
        try {
            (delegate as MultiHandler).setCursorType((call.arguments as JSONObject).getString("kind"))
        } catch (e: Exception) {
            return reply.error("error", "Error when setting cursors: " + e.message, null)
        }
        reply.success(true)
    }
}
