// Stand-in for the Flutter embedding's method channel (Kotlin-valued JSON codec).
package fc

import channel.MethodCallHandler
import channel.MethodChannel

class o_2(messenger: f_2, name: String) {
    private val channel = MethodChannel(messenger, name, s_2.a, null)

    fun b(handler: m_2?) = channel.setMethodCallHandler(handler?.let { h ->
        MethodCallHandler { call, result -> h.onMethodCall(l(call.method, call.arguments), result as ec.k) }
    })

    // Dart sends no reply to the app here, so the callback is never called.
    fun a(method: String, arguments: Any?, callback: n_2?) = channel.invokeMethod(method, arguments)
}
