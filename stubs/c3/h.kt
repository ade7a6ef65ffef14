// Stand-in for ExoPlayer's (Default)ExtractorsFactory: extractors per FileTypes code, and its default order.
package c3

open class h {
    // MIDI (15) adds none.
    open fun a(format: Int, list: ArrayList<j_2>) {
        when (format) {
            0 -> Ac3Extractor(); 1 -> Ac4Extractor(); 2 -> AdtsExtractor(); 3 -> AmrExtractor()
            4 -> FlacExtractor(); 5 -> FlvExtractor(); 6 -> MatroskaExtractor(); 7 -> Mp3Extractor()
            8 -> { list.add(FragmentedMp4Extractor()); Mp4Extractor() }
            9 -> OggExtractor(); 10 -> PsExtractor(); 11 -> TsExtractor(); 12 -> WavExtractor()
            14 -> JpegExtractor(); 16 -> AviExtractor()
            else -> null
        }?.let { list.add(it) }
    }

    // Named like the extractors they hold, as the error message lists class names.
    class AmrExtractor : j_2(com.google.android.exoplayer2.extractor.amr.AmrExtractor())
    class AviExtractor : j_2(com.google.android.exoplayer2.extractor.avi.AviExtractor())
    /**
     * Always the plain FlacExtractor here, while ExoPlayer's DefaultExtractorsFactory takes the
     * FLAC extension's extractor when that library is loaded.
     */
    class FlacExtractor : j_2(com.google.android.exoplayer2.extractor.flac.FlacExtractor())
    class FlvExtractor : j_2(com.google.android.exoplayer2.extractor.flv.FlvExtractor())
    class JpegExtractor : j_2(com.google.android.exoplayer2.extractor.jpeg.JpegExtractor())
    class MatroskaExtractor : j_2(com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor())
    class Mp3Extractor : j_2(com.google.android.exoplayer2.extractor.mp3.Mp3Extractor())
    class FragmentedMp4Extractor : j_2(com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor())
    class Mp4Extractor : j_2(com.google.android.exoplayer2.extractor.mp4.Mp4Extractor())
    class OggExtractor : j_2(com.google.android.exoplayer2.extractor.ogg.OggExtractor())
    class Ac3Extractor : j_2(com.google.android.exoplayer2.extractor.ts.Ac3Extractor())
    class Ac4Extractor : j_2(com.google.android.exoplayer2.extractor.ts.Ac4Extractor())
    class AdtsExtractor : j_2(com.google.android.exoplayer2.extractor.ts.AdtsExtractor())
    class PsExtractor : j_2(com.google.android.exoplayer2.extractor.ts.PsExtractor())
    class TsExtractor : j_2(com.google.android.exoplayer2.extractor.ts.TsExtractor())
    class WavExtractor : j_2(com.google.android.exoplayer2.extractor.wav.WavExtractor())

    companion object {
        @JvmField val b = intArrayOf(5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14)
    }
}
