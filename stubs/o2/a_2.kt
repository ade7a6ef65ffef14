// Stand-in for Firebase transport's ClientMetrics: dropped counts per log source.
package o2

class a_2(@JvmField val a: List<Any?>, @JvmField val b: String) {
    companion object {
        @JvmField
        val e = a_2(emptyList(), "")
    }
}
