package maps

object MapLookup {
    @JvmStatic
    fun <K, V : Any> require(map: Map<K, V>?, key: K): V =
        map?.get(key) ?: throw NoSuchElementException("No value for $key")
}
