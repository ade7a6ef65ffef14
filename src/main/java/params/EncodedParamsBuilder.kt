package params

// A multi-map of encoded names to encoded values.
interface EncodedParamsBuilder {
    val values: Map<String, List<String>>

    fun getAll(name: String): List<String>?

    fun appendAll(name: String, values: Iterable<String>)
}
