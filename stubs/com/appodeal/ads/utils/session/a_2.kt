// Stand-in for the Appodeal SDK's session time entry, with its copy-with-defaults helper.
package com.appodeal.ads.utils.session

// Kotlin copy$default convention: bit i of the mask set keeps field #i of the source.
internal fun <T> kept(m: Int, i: Int, src: T, v: T) = if (m shr i and 1 == 1) src else v

data class a_2(val a: Long, val b_3: Long, val c: Long, val d: Long) {
    companion object {
        fun a(s: a_2, a: Long, b: Long, c: Long, m: Int) =
            s.copy(a = kept(m, 0, s.a, a), b_3 = kept(m, 1, s.b_3, b), c = kept(m, 2, s.c, c))
    }
}
