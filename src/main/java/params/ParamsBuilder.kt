package params

interface ParamsBuilder {
    fun entries(): Set<*>

    fun getAll(name: String): List<String>?

    fun appendAll(name: String, values: Iterable<String>)

    fun names(): Set<String>
}
