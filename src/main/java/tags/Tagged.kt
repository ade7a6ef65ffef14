package tags

interface Tagged {
    val tag: Any?
}
