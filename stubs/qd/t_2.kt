// Stand-in for Kotlin's CollectionsKt (toSet, toList).
package qd

object t_2 {
    fun <T> G1(items: Iterable<T>): Set<T> = items.toSet()
    fun <T> C1(items: Iterable<T>): List<T> = items.toList()
}
