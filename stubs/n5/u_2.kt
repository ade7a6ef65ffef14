// Stand-in for Guava's Iterables under its shrunk name.
package n5

object u_2 {
    fun m(values: Iterable<*>): Any? = values.last()
}
