// Stand-in for Kotlin's MapsKt (mapOf).
package qd

object j0 {
    fun <K, V> H(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
