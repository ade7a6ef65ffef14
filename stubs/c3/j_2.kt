// Stand-in for an ExoPlayer extractor as the shrunk media source holds it: sniff and init.
package c3

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorOutput

open class j_2(@JvmField val e: Extractor) {
    fun a(input: g) = e.sniff(input)
    fun c(output: ExtractorOutput) = e.init(output)
}
