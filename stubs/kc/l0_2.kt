// Stand-in for the shared_preferences plugin's helpers: allow-list filter and stored-form decoding.
package kc

object l0_2 {
    private const val LIST = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"
    private const val DOUBLE = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu"

    fun b(key: String, value: Any?, allowList: Set<String>?) = allowList == null || key in allowList

    // The "!" list form is JSON that the Dart side decodes itself, so it stays a string.
    fun c(value: Any?, codec: com.appodeal.ads.utils.reflection.a_2): Any? = when {
        value !is String || value.startsWith("$LIST!") -> value
        value.startsWith(LIST) -> codec.i(value.substring(LIST.length))
        value.startsWith(DOUBLE) -> value.substring(DOUBLE.length).toDouble()
        else -> value
    }
}
