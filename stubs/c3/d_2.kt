// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSearchResult under its shrunk name.
package c3

import com.google.android.exoplayer2.C

class d_2(@JvmField val a: Int, @JvmField val b: Long, @JvmField val c: Long) {
    companion object {
        @JvmField
        val d = d_2(-3, C.TIME_UNSET, C.INDEX_UNSET.toLong())
    }
}
