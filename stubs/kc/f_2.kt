// Stand-in for the shared_preferences plugin's host API and its setup on the messenger.
package kc

interface f_2 {
    fun b(key: String, value: List<*>, record: g)
    fun c(key: String, record: g): Long?
    fun d(key: String, value: String?, record: g)
    fun e(key: String, record: g): o0_2?
    fun f(keys: List<String>?, record: g)
    fun g(key: String, value: String?, record: g)
    fun i(key: String, record: g): Boolean?
    fun j(key: String, value: Long, record: g)
    fun l(key: String, value: Double, record: g)
    fun m(allowList: List<String>?, record: g): List<String>
    fun n(allowList: List<String>?, record: g): Map<String, Any>
    fun o(key: String, record: g): List<String>?
    fun p(key: String, record: g): String?
    fun q(key: String, value: Boolean, record: g)
    fun r(key: String, record: g): Double?

    companion object {
        private const val API = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi."

        // Each message is the JSON list [key or allow list, value if any, options]; the reply is
        // [result] or [code, message, details].
        @Suppress("UNCHECKED_CAST")
        fun setUp(messenger: fc.f_2, api: f_2, suffix: String) {
            val methods = mapOf<String, (List<*>, g) -> Any?>(
                "setBool" to { a, o -> api.q(a[0] as String, a[1] as Boolean, o) },
                "setString" to { a, o -> api.d(a[0] as String, a[1] as String?, o) },
                "setInt" to { a, o -> api.j(a[0] as String, (a[1] as Number).toLong(), o) },
                "setDouble" to { a, o -> api.l(a[0] as String, (a[1] as Number).toDouble(), o) },
                "setEncodedStringList" to { a, o -> api.g(a[0] as String, a[1] as String?, o) },
                "setDeprecatedStringList" to { a, o -> api.b(a[0] as String, a[1] as List<*>, o) },
                "getString" to { a, o -> api.p(a[0] as String, o) },
                "getBool" to { a, o -> api.i(a[0] as String, o) },
                "getDouble" to { a, o -> api.r(a[0] as String, o) },
                "getInt" to { a, o -> api.c(a[0] as String, o) },
                "getPlatformEncodedStringList" to { a, o -> api.o(a[0] as String, o) },
                "getStringList" to { a, o -> api.e(a[0] as String, o)?.let { listOf(it.a, it.b.ordinal) } },
                "clear" to { a, o -> api.f(a[0] as List<String>?, o) },
                "getAll" to { a, o -> api.n(a[0] as List<String>?, o) },
                "getKeys" to { a, o -> api.m(a[0] as List<String>?, o) },
            )
            for ((name, method) in methods) {
                // A dot always precedes the suffix, so an empty suffix leaves a trailing dot;
                // Pigeon adds the dot only for a non-empty suffix.
                messenger.a("$API$name.$suffix") { message, reply ->
                    val args = fc.r_2.a.b(message) as List<*>
                    val options = g((args.last() as Map<*, *>?)?.get("fileName") as String?)
                    reply.a(
                        try {
                            fc.s_2.a.d(method(args, options).takeUnless { it == Unit })
                        } catch (e: Exception) {
                            // Details stay null, whereas Pigeon's wrapError sends the cause and
                            // stack trace there.
                            fc.s_2.a.c(e.javaClass.simpleName, e.toString(), null)
                        }
                    )
                }
            }
        }
    }
}
