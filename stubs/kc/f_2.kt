// Stand-in for the shared_preferences plugin's host API.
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
}
