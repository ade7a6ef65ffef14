package id3

import com.google.android.exoplayer2.metadata.Metadata

class Id3Decoder(predicate: FramePredicate) {
    private val d = com.google.android.exoplayer2.metadata.id3.Id3Decoder(predicate)

    fun decode(size: Int, data: ByteArray): Metadata? = d.decode(data, size)
}
