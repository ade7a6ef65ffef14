package provision

interface Provider {
    fun provide(): Any?
}
