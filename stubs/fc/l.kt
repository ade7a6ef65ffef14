// Stand-in for the Flutter embedding's method call.
package fc

class l(@JvmField val a: String, @JvmField val b: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> a(key: String): T? = (b as Map<*, *>?)?.get(key) as T?
}
