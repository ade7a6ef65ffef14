// Stand-in for the Appodeal SDK's session info.
package com.appodeal.ads.utils.session

data class e(val a: a_2, val b: d_2, val c: Any?) {
    companion object {
        fun b(s: e, a: a_2, b: d_2, c: Any?, m: Int) =
            s.copy(a = kept(m, 0, s.a, a), b = kept(m, 1, s.b, b), c = kept(m, 2, s.c, c))
    }
}
