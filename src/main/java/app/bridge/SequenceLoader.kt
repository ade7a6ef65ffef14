package app.bridge

// Long.MIN_VALUE from a position getter means nothing left to load or buffered.
interface SequenceLoader {
    fun getNextLoadPositionUs(): Long

    fun continueLoading(positionUs: Long): Boolean

    fun getBufferedPositionUs(): Long

    fun isLoading(): Boolean

    fun reevaluateBuffer(positionUs: Long)
}
