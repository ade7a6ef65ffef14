// Stand-in for a shrunk function wrapper used as a success listener.
package p0

class f_2(private val f: (Any?) -> Unit) {
    fun invoke(value: Any?) = f(value)
}
