// Stand-in for ExoPlayer's FlacStreamMetadata under its shrunk name.
package c3

import com.google.android.exoplayer2.extractor.FlacStreamMetadata

class o_2(@JvmField val a: FlacStreamMetadata) {
    val c: Int get() = a.minFrameSize
    val j: Long get() = a.totalSamples
}
