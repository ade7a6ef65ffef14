package handlers

import channel.MethodResult

interface Reply : MethodResult {
    fun success(result: Any?)
    fun error(code: String, message: String?, details: Any?)
    fun notImplemented()
}
