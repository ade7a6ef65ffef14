package params

class EncodedParams : EncodedParamsBuilder {
    override val values = LinkedHashMap<String, MutableList<String>>()

    override fun getAll(name: String): List<String>? = values[name]

    override fun appendAll(name: String, values: Iterable<String>) {
        this.values.getOrPut(name) { ArrayList() }.addAll(values)
    }
}
