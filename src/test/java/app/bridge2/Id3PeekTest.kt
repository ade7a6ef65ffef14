/*
 * Checks that readId3Metadata reads the tags at the start of an input and leaves the input
 * position just past them. Inputs are wrapped byte arrays and the tags are built by hand, so every
 * expected position follows from byte counts.
 */
package app.bridge2

import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import id3.FramePredicate
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Id3PeekTest {
    private fun input(b: ByteArray) = c3.g(object : a5.n_2 {
        val s = b.inputStream()
        override fun read(t: ByteArray, o: Int, l: Int) = s.read(t, o, l)
    }, 0, b.size.toLong())
    /**
     * Builds a ten-byte tag header whose last byte holds the size of the frame bytes, followed by
     * those bytes.
     */
    private fun tag(f: ByteArray) = byteArrayOf(73, 68, 51, 4, 0, 0, 0, 0, 0, f.size.toByte()) + f
    /**
     * The frame bytes count 4 + 7 + 4 = 15, so with the header this tag is 25 bytes long.
     */
    private val title = tag("TIT2".toByteArray() + byteArrayOf(0, 0, 0, 5, 0, 0, 3) + "Song".toByteArray())
    private val all = FramePredicate { _, _, _, _, _ -> true }

    @Test fun readsFirstTagAndSkipsTheRest() {
        val inp = input(title + tag(ByteArray(4)) + "fLaC".toByteArray() + ByteArray(8))
        // Only the first tag's frames are returned. The second tag, 10 + 4 = 14 bytes, is skipped,
        // so the position ends at 25 + 14 = 39.
        val m = MultiHandler(4).readId3Metadata(inp, all)!!
        assertEquals(1, m.length())
        assertEquals(listOf("Song"), (m[0] as TextInformationFrame).values)
        assertEquals(39, inp.f)
    }

    @Test fun noTagOrShortInput() {
        // With no tag at the start, nothing is consumed and null is returned.
        val inp = input("fLaC".toByteArray() + ByteArray(20))
        assertNull(MultiHandler(4).readId3Metadata(inp, all))
        assertEquals(0, inp.f)
        val short = input(title + byteArrayOf(1, 2, 3))
        assertNotNull(MultiHandler(4).readId3Metadata(short, all))
        // Trailing bytes too short for another header are left unread, so the position stays at
        // 25.
        assertEquals(25, short.f)
    }
}
