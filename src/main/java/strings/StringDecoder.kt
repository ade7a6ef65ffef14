package strings

// Hidden strings stay hidden: an id answers its own decimal text, the placeholder the Dart side uses.
object StringDecoder {
    @JvmStatic
    fun decode(id: Long): String = id.toString()
}
