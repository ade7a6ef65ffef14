// Stand-in for the Appodeal SDK's JSON list helper.
package com.appodeal.ads.utils.reflection

import org.json.JSONArray
import org.json.JSONObject

class a_2 {
    fun j(value: List<*>): String = JSONArray(value).toString()

    // Decodes what j wrote.
    fun i(json: String): List<Any?> = list(JSONArray(json))

    private fun list(a: JSONArray): List<Any?> = List(a.length()) {
        when (val v = a.opt(it)) { is JSONArray -> list(v); JSONObject.NULL -> null; else -> v }
    }
}
