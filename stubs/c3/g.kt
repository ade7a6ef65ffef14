// Stand-in for ExoPlayer's DefaultExtractorInput under its shrunk name.
package c3

import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorInput
import extractor.PeekInput

class g private constructor(private val x: DefaultExtractorInput) : ExtractorInput by x, PeekInput {
    constructor(reader: a5.n_2, position: Long, length: Long) : this(DefaultExtractorInput(reader, position, length))

    val c: Long get() = x.length
    val d: Long get() = x.position
    /**
     * Counts from the read position, unlike DefaultExtractorInput.getPeekPosition, which is
     * absolute; setting it re-peeks from the read position.
     */
    var f: Int
        get() = (x.peekPosition - x.position).toInt()
        set(v) {
            x.resetPeekPosition()
            x.advancePeekPosition(v)
        }
    override var peekPosition: Int
        get() = f
        set(v) { f = v }

    override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean) =
        x.peekFully(target, offset, length, allowEndOfInput)

    override fun advancePeekPosition(length: Int, allowEndOfInput: Boolean) = x.advancePeekPosition(length, allowEndOfInput)

    fun h(target: ByteArray, offset: Int, length: Int) = x.peek(target, offset, length)

    fun f(length: Int, allowEndOfInput: Boolean) = x.advancePeekPosition(length, allowEndOfInput)
}
