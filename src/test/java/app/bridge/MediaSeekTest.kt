package app.bridge

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.extractor.DummyExtractorOutput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.util.Util
import java.io.BufferedReader
import java.util.ArrayDeque
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaSeekTest {
    private val U = C.TIME_UNSET
    private fun reader(b: ByteArray, from: Int = 0) = object : a5.n_2 {
        val s = b.inputStream(from, b.size - from)
        override fun read(t: ByteArray, o: Int, l: Int) = s.read(t, o, l)
    }
    private fun input(b: ByteArray, from: Int = 0) = c3.g(reader(b, from), from.toLong(), b.size.toLong())
    private fun eq(a: Int, b: Long, c: Long, d: c3.d_2) = assertEquals(listOf(a.toLong(), b, c), listOf(d.a.toLong(), d.b, d.c))
    private class Out : ExtractorOutput by DummyExtractorOutput() {
        var ended = 0
        override fun endTracks() { ended++ }
    }

    @Test fun selectsTheExtractorThatSniffsTheStream() {
        val wav = "RIFF$\u0000\u0000\u0000WAVEfmt ".toByteArray() + ByteArray(32)
        val d = MultiDispatcher(c3.h())
        val out = Out()
        assertEquals(-1L, d.getPosition())
        d.selectExtractor(reader(wav), Uri.parse("http://h/s"), emptyMap(), 0, 48, out)
        val chosen = d.secondary as c3.j_2
        assertTrue(chosen is c3.h.WavExtractor)
        d.selectExtractor(reader(wav), Uri.parse("http://h/s.mp3"), emptyMap(), 7, 48, out)
        assertSame(chosen, d.secondary)
        assertEquals(7L, d.getPosition())
        assertEquals(1, out.ended)
    }

    @Test fun selectionBranches() {
        val zeros = ByteArray(400)
        val e = assertThrows(UnrecognizedInputFormatException::class.java) {
            MultiDispatcher(c3.h()).selectExtractor(reader(zeros), Uri.parse("http://h/a.mp3"),
                mapOf("Content-Type" to listOf("audio/ogg")), 0, 400, Out())
        }
        assertTrue(e.message!!.startsWith("None of the available extractors (OggExtractor, Mp3Extractor, FlvExtractor, FlacExtractor, WavExtractor, FragmentedMp4Extractor, Mp4Extractor, AmrExtractor,"))
        assertTrue(e.message!!.endsWith(", JpegExtractor) could read the stream."))
        assertEquals(16, e.message!!.split("Extractor").size - 1)
        val one = object : c3.h() {
            override fun a(format: Int, list: ArrayList<c3.j_2>) { if (format == 12) list.add(c3.h.WavExtractor()) }
        }
        val d = MultiDispatcher(one)
        val out = Out()
        d.selectExtractor(reader(zeros), Uri.parse("http://h/a"), emptyMap(), 0, 400, out)
        assertTrue(d.secondary is c3.h.WavExtractor)
        assertEquals(1, out.ended)
    }

    private val meta = c3.o_2(FlacStreamMetadata(4096, 4096, 0, 0, 44100, 1, 16, 12288, ArrayList(), ArrayList()))
    private fun frame(n: Int): ByteArray {
        val h = byteArrayOf(-1, -8, -55, 8, n.toByte(), 0)
        h[5] = Util.crc8(h, 0, 5, 0).toByte()
        return h + ByteArray(14)
    }
    private val flac = byteArrayOf(-1, -8, 0, 0, 0, 0) + frame(0) + frame(1) + frame(2)

    @Test fun flacSeekFindsFrameHeaders() {
        val s = RtspSession(meta, 0xFFF8)
        eq(0, U, 6, s.i(input(flac), 100))
        eq(-2, 4096, 26, s.i(input(flac), 5000))
        eq(-1, 4096, 20, s.i(input(flac, 20), 100))
    }

    @Test fun flacSeekWithoutSyncCode() {
        val inp = input(flac)
        assertEquals(12288L, RtspSession(meta, 0xFFF9).findPosition(inp))
        assertEquals(66, inp.f)
        eq(0, U, 46, RtspSession(meta, 0xFFF8).i(input(flac, 46), 9000))
    }

    private fun ts(pid: Int, pcr: Long) = ByteArray(188).also {
        it[0] = 0x47; it[1] = (pid shr 8).toByte(); it[2] = pid.toByte(); it[3] = 0x20; it[4] = -73; it[5] = 0x10
        for (i in 0..3) it[6 + i] = (pcr shr (25 - 8 * i)).toByte()
    }
    private val tsData = ts(256, 0) + ts(257, 45000) + ts(256, 90000) + ts(256, 180000) + ts(256, 270000) +
        byteArrayOf(0x47) + ByteArray(99)
    private fun tsSeek(pid: Int = 256) = RtspSession(pid, c5.e0_2(TimestampAdjuster(TimestampAdjuster.MODE_NO_OFFSET)))

    @Test fun tsSeekReadsPcrs() {
        val s = tsSeek()
        eq(0, U, 564, s.i(input(tsData), 2_050_000))
        eq(0, U, 376, s.i(input(tsData), 1_500_000))
        eq(-2, 3_000_000, 940, s.i(input(tsData), 9_000_000))
    }

    @Test fun tsSeekBranches() {
        val s = tsSeek()
        eq(-1, 1_000_000, 188, s.i(input(tsData, 188), 450_000))
        assertSame(c3.d_2.d, tsSeek(300).i(input(tsData), 1_000_000))
        assertEquals(852, (s.extra as c5.w_2).c)
        s.onSeekFinished()
        assertEquals(0, (s.extra as c5.w_2).c)
    }

    @Test fun lineReader() {
        val r = MultiDispatcher(ArrayDeque(listOf(" a ", "")), BufferedReader(" b \n\n  \nc".reader()))
        assertTrue(r.hasNextLine() && r.hasNextLine())
        assertEquals(listOf(" a ", "", "b", "c"), List(4) { r.nextLine() })
        assertFalse(r.hasNextLine())
        assertThrows(NoSuchElementException::class.java) { r.nextLine() }
    }
}
