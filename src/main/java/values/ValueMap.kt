package values

fun interface ValueMap {
    fun entries(): Set<Map.Entry<String, List<String>>>
}
