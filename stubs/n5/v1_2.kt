// Stand-in for Guava's empty ImmutableMap under its shrunk name.
package n5

object v1_2 {
    @JvmField
    val g: Map<*, *> = emptyMap<String, String>()
}
