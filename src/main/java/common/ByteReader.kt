package common

import com.google.android.exoplayer2.util.ParsableByteArray

class ByteReader(size: Int) {
    private val p = ParsableByteArray(size)
    val data: ByteArray get() = p.data

    fun setPosition(position: Int) = p.setPosition(position)

    fun readUnsignedInt24() = p.readUnsignedInt24()

    fun skipBytes(count: Int) = p.skipBytes(count)

    fun readSynchSafeInt() = p.readSynchSafeInt()
}
