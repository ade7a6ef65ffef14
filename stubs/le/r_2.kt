// Stand-in for Kotlin's StringsKt (startsWith).
package le

object r_2 {
    fun l0(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}
