package app.bridge

import java.io.IOException

// A stream no extractor could read; keeps the malformed flag and the data type.
class UnrecognizedInputFormatException(
    message: String, cause: Throwable?,
    @JvmField val contentIsMalformed: Boolean, @JvmField val dataType: Int,
) : IOException(message, cause)
