// Stand-in for the Appodeal IAB adapter's MRAID params.
package com.appodeal.ads.adapters.iab.mraid.unified

data class a_2(
    val a: Any?, val b: Any?, val c: Any?, val d: String, val e: Any?, val f: Any?,
    val g: Any?, val h: Any?, val i: Any?, val j: Any?, val k: Any?, val l: Any?
)
