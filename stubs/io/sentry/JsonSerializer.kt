// Stand-in for Sentry's serializer: writes an envelope in Sentry's envelope line format.
package io.sentry

import java.io.OutputStream

class JsonSerializer {
    fun b(envelope: n3_2, out: OutputStream) {
        out.write("${envelope.header}\n".toByteArray())
        for ((header, payload) in envelope.items) {
            out.write("${header.put("length", payload.size)}\n".toByteArray())
            out.write(payload)
            out.write('\n'.code)
        }
    }
}
