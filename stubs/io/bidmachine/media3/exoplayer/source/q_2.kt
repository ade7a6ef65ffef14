// Stand-in for media3's progressive media period.
package io.bidmachine.media3.exoplayer.source

import io.bidmachine.media3.extractor.SeekMap

class q_2 {
    var seekMap: SeekMap? = null

    companion object {
        fun d(period: q_2, seekMap: SeekMap) { period.seekMap = seekMap }
    }
}
