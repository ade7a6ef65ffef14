// Stand-in for ExoPlayer's TimestampAdjuster under its shrunk name.
package c5

import com.google.android.exoplayer2.util.TimestampAdjuster

class e0_2(@JvmField val a: TimestampAdjuster) {
    fun b(pts: Long) = a.adjustTsTimestamp(pts)
}
