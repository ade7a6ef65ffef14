// Stand-in for ExoPlayer's ParsableByteArray under its shrunk name.
package c5

import com.google.android.exoplayer2.util.ParsableByteArray

class w_2(@JvmField val p: ParsableByteArray) {
    constructor() : this(ParsableByteArray())
    constructor(size: Int) : this(ParsableByteArray(size))

    val a_6: ByteArray get() = p.data
    val b_3: Int get() = p.position
    val c: Int get() = p.limit()

    fun a() = p.bytesLeft()

    fun B(limit: Int) = p.reset(limit)

    fun C(data: ByteArray, limit: Int) = p.reset(data, limit)

    fun D(limit: Int) = p.setLimit(limit)

    fun E(position: Int) = p.setPosition(position)
}
