package extractor

// An input that can be read ahead without consuming; peekPosition is the peek offset past the
// read position, so assigning 0 rewinds peeking.
interface PeekInput {
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    fun advancePeekPosition(length: Int, allowEndOfInput: Boolean): Boolean

    var peekPosition: Int
}
