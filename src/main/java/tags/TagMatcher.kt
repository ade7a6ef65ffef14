package tags

fun interface TagMatcher {
    fun apply(tagged: Tagged): Boolean
}
