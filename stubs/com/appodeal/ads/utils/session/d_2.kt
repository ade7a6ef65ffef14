// Stand-in for the Appodeal SDK's session stage entry (e, f totals; g, h start stamps).
package com.appodeal.ads.utils.session

data class d_2(
    val a: Long, val b: Long, val c: Long, val d: Long,
    val e: Long, val f: Long, val g: Long, val h: Long, val i: Long
) {
    companion object {
        fun a(s: d_2, e: Long, f: Long, g: Long, h: Long, i: Long, m: Int) = s.copy(
            e = kept(m, 4, s.e, e), f = kept(m, 5, s.f, f), g = kept(m, 6, s.g, g),
            h = kept(m, 7, s.h, h), i = kept(m, 8, s.i, i)
        )
    }
}
