// Stand-in for the Flutter embedding's method-call handler.
package fc

interface m_2 {
    fun onMethodCall(call: l, result: n_2)
}
