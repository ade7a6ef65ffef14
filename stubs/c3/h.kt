// Stand-in for ExoPlayer's DefaultExtractorsFactory: extractors per FileTypes code, and its default order.
package c3

import com.google.android.exoplayer2.extractor.amr.AmrExtractor
import com.google.android.exoplayer2.extractor.avi.AviExtractor
import com.google.android.exoplayer2.extractor.flac.FlacExtractor
import com.google.android.exoplayer2.extractor.flv.FlvExtractor
import com.google.android.exoplayer2.extractor.jpeg.JpegExtractor
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.extractor.ts.PsExtractor
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.extractor.wav.WavExtractor

class h {
    // MIDI (15) adds none.
    fun a(format: Int, list: ArrayList<j_2>) {
        when (format) {
            0 -> Ac3Extractor(); 1 -> Ac4Extractor(); 2 -> AdtsExtractor(); 3 -> AmrExtractor()
            4 -> FlacExtractor(); 5 -> FlvExtractor(); 6 -> MatroskaExtractor(); 7 -> Mp3Extractor()
            8 -> { list.add(j_2(FragmentedMp4Extractor())); Mp4Extractor() }
            9 -> OggExtractor(); 10 -> PsExtractor(); 11 -> TsExtractor(); 12 -> WavExtractor()
            14 -> JpegExtractor(); 16 -> AviExtractor()
            else -> null
        }?.let { list.add(j_2(it)) }
    }

    companion object {
        @JvmField val b = intArrayOf(5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14)
    }
}
