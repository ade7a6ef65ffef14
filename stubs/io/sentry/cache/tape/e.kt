// Stand-in for Sentry's tape ObjectQueue: appends each element as a line to its file.
package io.sentry.cache.tape

import java.io.File

class e<T>(val file: File, private val toText: (T) -> String) {
    fun e(element: T) = file.appendText(toText(element) + "\n")
}
