package handlers

enum class ClipboardFormat(@JvmField val value: String) {
    PLAIN_TEXT("text/plain");

    companion object {
        @JvmStatic
        fun fromValue(value: String): ClipboardFormat = entries.firstOrNull { it.value == value }
            ?: throw NoSuchFieldException("No such clipboard content format: $value")
    }
}
