// Stand-in for the Appodeal IAB adapter's VAST params (the 5th parameter fills f, the 6th e).
package com.appodeal.ads.adapters.iab.vast.unified

data class d_2(val a: Any?, val b: String, val c: Any?, val d: Any?, val f: Any?, val e: Any?, val g: Any?)
