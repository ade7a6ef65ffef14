// Stand-in for Firebase transport's EventInternal builder; the built event is the builder itself.
package b5

class r_2 {
    @JvmField var a: MutableMap<String, String>? = null
    @JvmField var b_3: String? = null
    @JvmField var c: Int? = null
    @JvmField var d: l2.k? = null
    @JvmField var e_3: Long? = null
    @JvmField var f: Long? = null

    fun k() = this
}
