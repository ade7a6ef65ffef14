// Stand-in for a shrunk function wrapper used as a success listener.
package va

class c(private val f: (Any?) -> Unit) {
    fun invoke(value: Any?) = f(value)
}
