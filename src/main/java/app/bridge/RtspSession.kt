/*
 * Bundles several unrelated helpers into one class: each constructor fixes [kind], and the fields
 * index, payload and extra mean something different for each role. With kind 4 it seeks by
 * checking frame headers against stream metadata. With other kinds, i scans a window of transport
 * stream packets for timestamps. With kind 5 it builds requests numbered from an incrementing
 * index, records each in the client's sequence map before passing it on, and can resend the last
 * one. Other members find values in a SparseArray with a moving cursor, render a descriptor path,
 * format an HTTP status line, and run a HandlerThread that start must create before a posts to it.
 */
package app.bridge

import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.util.SparseArray
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.flac.FlacConstants
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import n5.f2
import n5.t1_2
import n5.v1_2

/**
 * Holds the state of one of several small components; [kind] selects which one
 * a shared method acts for.
 */
@Suppress("UNCHECKED_CAST")
class RtspSession : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h,
    c3.e, y9.g {
    @JvmField
    val kind: Int

    /**
     * The sync code for findPosition, the cursor for selectValue, the deepest filled slot for
     * buildPath, the next request number for buildRequest, the thread priority for start, or the
     * number printed after the version in toString.
     */
    @JvmField
    var index: Int = 0

    /**
     * Cast on every use to the role's main object, so a method called on the wrong role fails with
     * ClassCastException.
     */
    @JvmField
    var payload: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * The marker byte is ignored; only kind is stored.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    private fun noOp() {}

    /**
     * extra must already hold the Handler, so start has to run first; command is unused, and the
     * runnable runs later on the handler thread.
     */
    override fun a(command: y9.d_2?, runnable: Runnable) {
        (extra as Handler).post(runnable)
    }

    /**
     * Nothing happens when no thread is stored, so a second call does nothing; clearing both
     * fields lets a later start create a new thread.
     */
    override fun b() {
        val thread = payload as HandlerThread?
        if (thread != null) {
            thread.quit()
            payload = null
            extra = null
        }
    }

    fun build(): k6.b {
        if (!"".isEmpty()) {
            throw IllegalStateException("Missing required properties:" + "")
        }
        return k6.b(payload as String?, extra as Long?, index)
    }

    // Advances the peek position to the next frame header whose sync code equals [index]
    // and returns its sample number, or the total sample count when none is found.
    fun findPosition(input: c3.g): Long {
        var frameFound: Boolean
        // A candidate is examined only while six bytes remain before this bound.
        val stopSearchAt = input.c
        val sampleNumberHolder: c3.m_2 = extra as c3.m_2
        val streamMetadata: c3.o_2 = payload as c3.o_2
        while (((input.getPeekPosition() + 6) < stopSearchAt)) {
            val startPosition = input.getPeekPosition()
            val frameStart = ByteArray(2)
            input.peekFully(frameStart, 0, 2, false)
            // Joins the two peeked bytes big-endian, so bytes 0x12 0x34 give 0x1234, which must
            // equal index before the header is checked.
            val frameStartMarker = ((frameStart[0].toInt() and 0xff) shl 8) or (frameStart[1].toInt() and 0xff)
            val matches = (index == frameStartMarker)
            if (matches) {
                val frameHeader = c5.w_2(FlacConstants.MAX_FRAME_HEADER_SIZE)
                // The two bytes already peeked go first, so only the rest of the maximum header
                // length is read.
                frameStart.copyInto(frameHeader.a_6, 0, 0, 2)
                var remainingHeaderLength = FlacConstants.MAX_FRAME_HEADER_SIZE - 2
                // Stops early when the input returns -1, leaving remainingHeaderLength above zero.
                while ((remainingHeaderLength > 0)) {
                    val bytesRead = input.h(frameHeader.a_6, (FlacConstants.MAX_FRAME_HEADER_SIZE - remainingHeaderLength), remainingHeaderLength)
                    if (bytesRead == -1)
                        break
                    remainingHeaderLength -= bytesRead
                }
                // Limits the buffer to the bytes actually read: with 3 bytes missing, the limit is
                // the maximum size minus 3.
                frameHeader.D(FlacConstants.MAX_FRAME_HEADER_SIZE - remainingHeaderLength)
                input.f = 0
                // Both branches run these same two steps with startPosition, so the rest of the
                // loop starts from the candidate's first byte whether or not its header was
                // checked.
                input.f((startPosition - input.d).toInt(), false)
                // Its result decides whether the loop ends; the number later returned is read from
                // sampleNumberHolder, which is passed in here.
                frameFound = a.a_2.n(frameHeader, streamMetadata, index, sampleNumberHolder)
            } else {
                input.f = 0
                input.f((startPosition - input.d).toInt(), false)

                frameFound = false
            }
            if (frameFound)
                break
            // Reached only on a miss; the step of one lets the next pass try the following offset.
            input.f(1, false)
        }
        // Without a match the loop runs until this bound is reached; then the distance to
        // stopSearchAt is passed to f, and the metadata's j value is returned in place of a sample
        // number.
        return if (((input.getPeekPosition() + 6) >= stopSearchAt)) {
            input.f((stopSearchAt - input.getPeekPosition()).toInt(), false)
            streamMetadata.j.toLong()
        } else {
            sampleNumberHolder.a
        }
    }

    /**
     * Returns the value of the largest key not above key, or of the first entry when key is below
     * every key; at least one entry is needed. With keys 0, 10, 20, cursor 2 and key 15, the
     * cursor steps down to 1 and the value for key 10 is returned.
     */
    fun selectValue(key: Int): Any? {
        // The kind 0 constructor sets -1, meaning no lookup yet; clamping keeps keyAt away from
        // -1.
        if ((index == -1)) {
            index = 0
        }
        while ((((index > 0) && (key < (payload as SparseArray<Any?>).keyAt(index)))))
            index--
        while ((((index < ((payload as SparseArray<Any?>).size() - 1)) && (key >= (payload as SparseArray<Any?>).keyAt((index + 1))))))
            index++
        return (payload as SparseArray<Any?>).valueAt(index)
    }

    /**
     * Walks slots 0 through index, with extra giving each slot's position. A class descriptor at
     * slot 0 with position 2 naming "items", then a list at slot 1 with position 3, gives
     * "$.items[3]".
     */
    fun buildPath(): String {
        val builder = StringBuilder("$")
        val containerSize = (index + 1)

        for (i in 0 until containerSize) {
            val descriptorOrAll = (payload as Array<Any?>)[i]
            if (descriptorOrAll is SerialDescriptor) {
                val descriptor: SerialDescriptor = descriptorOrAll
                if (descriptor.kind == StructureKind.LIST) {
                    // -1 means no list element has been entered, so this level adds nothing.
                    if (((extra as IntArray)[i] != -1)) {
                        builder.append("[")
                        builder.append((extra as IntArray)[i])
                        builder.append("]")
                    }
                } else {
                    if (((extra as IntArray)[i] >= 0)) {
                        builder.append(".")
                        builder.append(descriptor.getElementName((extra as IntArray)[i]))
                    }
                }
            } else {
                // A slot equal to cf.m_2.a adds nothing; any other object is written with its
                // toString inside quotes.
                if ((descriptorOrAll != cf.m_2.a)) {
                    builder.append("['")
                    builder.append(descriptorOrAll)
                    builder.append("']")
                }
            }
        }
        return builder.toString()
    }

    fun buildRequest(method: Int, sessionId: String?, additionalHeaders: Map<*, *>, uri: Uri?): j4.y_2 {
        val client = extra as j4.m_2
        // index is passed and then incremented, so consecutive calls pass consecutive numbers.
        val headers = gc.a_2(client.c, sessionId, index++)
        // Authorization is added only when client.m is set, and then client.j must not be null; a
        // ParserException goes to j4.m_2.e, and the request is still built without that header.
        if (client.m != null) {
            Assertions.checkNotNull(client.j)
            try {
                headers.p("Authorization", client.m.d(client.j, uri, method))
            } catch (e: ParserException) {
                j4.m_2.e(client, a4.q0_2(e))
            }
        }
        for (entry in additionalHeaders.entries) {
            // Keys and values are cast to String, so any other type fails with ClassCastException.
            headers.p(entry.key as String?, entry.value as String?)
        }
        return j4.y_2(uri, method, j4.n_2(headers), "")
    }

    override fun i(input: c3.g, targetTimestamp: Long): c3.d_2 {
        return when (kind) {
            // Finds the frame at or before the target and the one after it. With sample numbers
            // 4096 and 8192: target 5000 gives type 0 at the first frame; 9000 gives -2 with 8192
            // and the second frame; 1000 gives -1 with 4096 and initialPosition.
            4 -> {
                val initialPosition = input.d
                val previousSampleNumber: Long = findPosition(input)
                val previousFramePosition: Long = input.getPeekPosition()
                // The step passed is the minimum header size, or the metadata's c value when
                // larger, before the second search.
                input.f(Math.max(FlacConstants.MIN_FRAME_HEADER_SIZE, (payload as c3.o_2).c), false)
                val nextSampleNumber: Long = findPosition(input)
                val nextFramePosition: Long = input.getPeekPosition()
                if (((previousSampleNumber <= targetTimestamp) && (nextSampleNumber > targetTimestamp))) {
                    c3.d_2(0, C.TIME_UNSET, previousFramePosition)
                } else {
                    when (nextSampleNumber <= targetTimestamp) {
                        true -> c3.d_2(-2, nextSampleNumber, nextFramePosition)
                        false -> c3.d_2(-1, previousSampleNumber, initialPosition)
                    }
                }
            }

            else -> {
                val firstReferencePosition: Long = input.d
                // At most 112,800 bytes, fewer when less input remains, are peeked into the packet
                // buffer.
                val bytesToSearch: Int = Math.min(112_800L, (input.c - firstReferencePosition)).toInt()
                val packet = (extra as c5.w_2)
                packet.B(bytesToSearch)
                input.peekFully(packet.a_6, 0, bytesToSearch, false)
                val searchEndIndex: Int = packet.c
                var lastPacketEndPosition: Long = -1L
                var lastHitPosition: Long = -1L
                // C.TIME_UNSET marks that no PTS has been seen yet.
                var lastHitPts: Long = C.TIME_UNSET
                while ((packet.a() >= TsExtractor.TS_PACKET_SIZE)) {
                    val data = packet.a_6
                    // Skip to the next sync byte (0x47).
                    var nextPositionOfStartCode: Int = packet.b_3
                    while (nextPositionOfStartCode < searchEndIndex && data[nextPositionOfStartCode] != TsExtractor.TS_SYNC_BYTE.toByte())
                        nextPositionOfStartCode++
                    val endOfPacketIndex: Int = (nextPositionOfStartCode + TsExtractor.TS_PACKET_SIZE)
                    // A sync byte too close to the end of the window would give a cut-off packet,
                    // so the scan ends.
                    if ((endOfPacketIndex > searchEndIndex))
                        break
                    val pts: Long = f5.c.I(packet, nextPositionOfStartCode, index)
                    if ((pts != C.TIME_UNSET)) {
                        val ptsTimeUs: Long = (payload as c5.e0_2).b(pts)
                        // On the first timestamp past the target: with no earlier hit, the result
                        // carries that time and the window start; otherwise it points at the last
                        // earlier hit.
                        if ((ptsTimeUs > targetTimestamp)) {
                            return when (lastHitPts == C.TIME_UNSET) {
                                true -> c3.d_2(-1, ptsTimeUs, firstReferencePosition)
                                false -> c3.d_2(0, C.TIME_UNSET, firstReferencePosition + lastHitPosition)
                            }
                        }
                        // A timestamp just below the target, such as 4,950,000 for a target of
                        // 5,000,000 (4,950,000 plus 100,000 exceeds it), returns this packet's
                        // position directly.
                        if (((ptsTimeUs + 100_000L) > targetTimestamp)) {
                            return c3.d_2(0, C.TIME_UNSET, (firstReferencePosition + nextPositionOfStartCode.toLong()))
                        }
                        lastHitPosition = nextPositionOfStartCode.toLong()
                        lastHitPts = ptsTimeUs
                    }
                    packet.E(endOfPacketIndex)
                    lastPacketEndPosition = endOfPacketIndex.toLong()
                }
                when ((lastHitPts != C.TIME_UNSET)) {
                    // With only earlier timestamps, the result reports the last one and the end of
                    // the last full packet; with none, c3.d_2.d is returned.
                    true -> c3.d_2(-2, lastHitPts, firstReferencePosition + lastPacketEndPosition)
                    false -> c3.d_2.d
                }
            }
        }
    }

    /**
     * Rebuilds the request stored by handleResponse with its method and URI, copying its headers
     * except CSeq, User-Agent, Session and Authorization, and passes client.k as session id along
     * with the next index.
     */
    fun retryWithHeaders() {
        Assertions.checkNotNull(payload as j4.y_2?)
        val response: j4.n_2 = (payload as j4.y_2).c
        val headers = HashMap<String, String?>()
        val responseHeaders: n5.p0_2 = response.a
        val headerKeySet: f2 = (responseHeaders.e.keys as t1_2).j_4()

        while (true) {
            val headerIterator = headerKeySet as n5.a_2
            if (!headerIterator.hasNext())
                break
            val headerName = headerIterator.next() as String
            if (((((!headerName.equals("CSeq")) && (!headerName.equals("User-Agent"))) && (!headerName.equals("Session"))) && (!headerName.equals("Authorization")))) {
                headers[headerName] = n5.u_2.m(responseHeaders.get(headerName)) as String?
            }
        }
        val request = payload as j4.y_2
        handleResponse(buildRequest(request.b, (extra as j4.m_2).k, headers, request.a))
    }

    /**
     * Uses method code 2 and no added headers; the string argument fills the sessionId position.
     */
    fun sendRequest(uri: Uri?, method: String?) {
        handleResponse(buildRequest(2, method, v1_2.g, uri))
    }

    fun handleResponse(request: j4.y_2) {
        // A missing CSeq throws NullPointerException, a non-numeric one NumberFormatException, and
        // a number already in the client's map fails checkState.
        val cseqHeaderValue: String = request.c.c("CSeq")!!
        val sequenceNumber = cseqHeaderValue.toInt()
        Assertions.checkState((extra as j4.m_2).f[sequenceNumber] == null)
        (extra as j4.m_2).f.append(sequenceNumber, request)
        val rtspRequest: n5.q1_2 = j4.x_2.f(request)
        (extra as j4.m_2).i.d(rtspRequest)
        // Stored only after the request is recorded and passed on, so a throw above keeps the
        // previous request for retryWithHeaders.
        payload = request
    }

    override fun onSeekFinished() {
        when (kind) {
            // For every kind but 4, the packet buffer is given the empty array with length zero.
            4 -> {}
            else -> {
                val packet = extra as c5.w_2
                packet.C(Util.EMPTY_BYTE_ARRAY, Util.EMPTY_BYTE_ARRAY.size)
            }
        }
    }

    override fun reset() {
        val timer = payload as a4.c
        val scope = timer.b_3 as CoroutineScope
        // A fresh StateFlow built from index and the timer's scope is handed to the state holder's
        // j along with null.
        val initialState: StateFlow<Any?> = t5.b.h(index, scope)
        val state = timer.c as qe.p1_2
        state.j(null, initialState)
    }

    override fun start() {
        // index is used as the thread priority.
        val thread: Thread = HandlerThread("Sqflite", index)
        payload = thread
        thread.start()
        // getLooper waits until the started thread has prepared its looper, so thread.start() must
        // come before this line.
        extra = Handler((payload as HandlerThread).looper)
    }

    override fun toString(): String {
        return when (kind) {
            2 -> buildPath()
            // Kind 9 gives a line such as "HTTP/1.1 200 OK"; any payload other than HTTP_1_0, null
            // included, prints HTTP/1.1.
            9 -> {
                val builder = StringBuilder()
                if ((payload as jf.b0_2?) == jf.b0_2.HTTP_1_0) {
                    builder.append("HTTP/1.0")
                } else {
                    builder.append("HTTP/1.1")
                }
                builder.append(' ').append(index).append(' ').append(extra as String?).toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Stores all four values as given; kind is not checked against them.
     */
    constructor(index: Int, text: String?, kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
        this.index = index
        this.extra = text
    }

    /**
     * Kind 3: extra becomes the timer's d flow mapped through j_2, shared eagerly in scope and
     * starting at c.a when index is 0, or at d_2(index) otherwise.
     */
    constructor(index: Int, scope: CoroutineScope) {
        this.kind = 3
        this.index = index
        val timer = a4.c(index, scope)
        this.payload = timer
        this.extra = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j_2(timer.d, 0).stateIn(
            scope,
            SharingStarted.Eagerly,
            if (index == 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c.a
            else com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2(index)
        )
    }

    constructor(index: Int, headers: j4.n_2?, body: String?) {
        this.kind = 6
        this.index = index
        this.payload = headers
        this.extra = body
    }

    /**
     * Kind 0 for selectValue: an empty SparseArray and a cursor of -1.
     */
    constructor(callback: a4.e1_2?) {
        this.kind = 0
        this.payload = SparseArray<Any?>()
        this.extra = callback
        this.index = -1
    }

    constructor(index: Int) {
        this.kind = 11
        this.index = index
    }

    /**
     * Kind 4: index is the sync code findPosition compares against, and extra starts as a new
     * sample-number holder.
     */
    constructor(metadata: c3.o_2?, index: Int) {
        this.kind = 4
        this.payload = metadata
        this.index = index
        this.extra = c3.m_2()
    }

    /**
     * Kind 8: extra starts as an empty packet buffer that i refills on each call.
     */
    constructor(index: Int, track: c5.e0_2?) {
        this.kind = 8
        this.index = index
        this.payload = track
        this.extra = c5.w_2()
    }

    constructor(listeners: CopyOnWriteArrayList<*>?, index: Int, source: a4.d0_2?) {
        this.kind = 1
        this.extra = listeners
        this.index = index
        this.payload = source
    }

    /**
     * Kind 5: index stays 0, so the first request built is passed 0.
     */
    constructor(client: j4.m_2?) {
        this.kind = 5
        this.extra = client
    }

    override fun l(): StateFlow<Nothing> {
        throw NullPointerException()
    }
}
