// Stand-in for Sentry's logger: records each entry and prints it to stderr.
package io.sentry

open class SystemOutLogger {
    val entries = ArrayList<String>()

    fun a(level: b4_2, message: String, t: Throwable?) = log(level, "$message: $t")

    fun h(level: b4_2, message: String, vararg args: Any?) = log(level, message.format(*args))

    private fun log(level: b4_2, text: String) {
        entries.add("$level $text")
        System.err.println("sentry $level: $text")
    }
}
