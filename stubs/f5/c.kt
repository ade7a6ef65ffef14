// Stand-in for ExoPlayer's TsUtil under its shrunk name.
package f5

import com.google.android.exoplayer2.extractor.ts.TsUtil

object c {
    fun I(packet: c5.w_2, startOfPacket: Int, pcrPid: Int) = TsUtil.readPcrFromPacket(packet.p, startOfPacket, pcrPid)
}
