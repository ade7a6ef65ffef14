// Stand-in for Sentry's persisting scope observer: writes scope values as JSON into the scope cache folder.
package io.sentry.cache

import io.sentry.g
import io.sentry.s4_2
import io.sentry.util.LazyEvaluator
import org.json.JSONObject
import java.io.File

class i_2(val a: s4_2) {
    val b_3 = LazyEvaluator { io.sentry.cache.tape.e<g>(file("breadcrumbs.json")) { JSONObject(it).toString() } }

    fun k(value: Any, name: String) =
        file(name).writeText(if (value is Map<*, *>) JSONObject(value).toString() else JSONObject.quote(value.toString()))

    fun h(name: String) = file(name).delete()

    private fun file(name: String) = File(a.cacheDirPath, ".scope-cache").apply { mkdirs() }.resolve(name)
}
