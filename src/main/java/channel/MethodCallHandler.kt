package channel

fun interface MethodCallHandler {
    fun onMethodCall(call: MethodCall, result: MethodResult)
}
