// Stand-in for ExoPlayer's FlacFrameReader under its shrunk name.
package a

import com.google.android.exoplayer2.extractor.FlacFrameReader

object a_2 {
    fun n(data: c5.w_2, metadata: c3.o_2, frameStartMarker: Int, holder: c3.m_2): Boolean {
        val h = FlacFrameReader.SampleNumberHolder()
        val found = FlacFrameReader.checkAndReadFrameHeader(data.p, metadata.a, frameStartMarker, h)
        if (found) holder.a = h.sampleNumber
        return found
    }
}
