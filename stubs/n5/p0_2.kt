// Stand-in for Guava's ImmutableListMultimap under its shrunk name.
package n5

class p0_2(map: Map<String, List<String>>) {
    @JvmField
    val e: Map<String, List<String>> = object : Map<String, List<String>> by map {
        override val keys = t1_2(map.keys)
    }

    fun get(key: String): List<String> = e[key].orEmpty()
}
