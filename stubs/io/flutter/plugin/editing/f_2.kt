// Stand-in for the Flutter embedding's spell-check plugin and the device spell checker behind it.
package io.flutter.plugin.editing

import handlers.Reply

// words: misspelling (lower case) to its suggestions; every other word counts as correct.
class f_2(private val words: Map<String, List<String>> = emptyMap()) {
    fun a(locale: String?, text: String?, reply: Reply) {
        reply.success(Regex("\\w+").findAll(text ?: "").mapNotNull { m ->
            words[m.value.lowercase()]?.let {
                mapOf("startIndex" to m.range.first, "endIndex" to m.range.last + 1, "suggestions" to it)
            }
        }.toList())
    }
}
