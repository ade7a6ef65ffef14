/*
 * Bundles many unrelated roles into one class, and the constructor fixes which role an instance
 * plays by setting the integer kind and a single untyped delegate. Nearly every method casts
 * delegate to the one type its role needs. A method called on an instance built for a different
 * role therefore fails with a cast exception instead of doing nothing. The roles shown include
 * peeking ID3 tags, a URL-decoding view over an encoded parameter builder, a composite of sequence
 * loaders, time-offset load callbacks, an ad network registry, and platform channel handlers that
 * onMethodCall picks by kind. Within this class, only loadAmazonAd writes delegate after
 * construction.
 */
package app.bridge2

import adapters.ParamsAdapters
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.SparseArray
import android.view.PointerIcon
import android.view.SoundEffectConstants
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedDispatcherOwner
import app.bridge.Listener
import app.bridge.SequenceLoader
import app.bridge.Session
import cache.CacheKeys
import channel.JsonCodec
import channel.MethodCall
import channel.MethodCallHandler
import channel.MethodChannel
import channel.MethodResult
import com.amazon.device.ads.DTBAdSize
import com.appodeal.ads.AdNetwork
import com.appodeal.ads.AdNetworkBuilder
import com.appodeal.ads.adapters.iab.unified.i_2
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.ads.utils.Log
import com.appodeal.ads.utils.session.e
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.ID3_HEADER_LENGTH
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.ID3_TAG
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.smaato.sdk.core.errorreport.ErrorReporter
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.network.Call
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.network.Response
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import common.ByteReader
import common.PlatformDelegate
import common.TimeSync
import cursor.CursorTypeMap
import cursor.CursorView
import display.DisplayHelper
import embedding.BackHandler
import embedding.HostView
import extractor.PeekInput
import handlers.ClipboardFormat
import handlers.HandlerState
import handlers.Reply
import handlers.SystemStyle
import id3.FramePredicate
import id3.Id3Decoder
import identity.Identity
import java.io.EOFException
import java.io.IOException
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.math.min
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.descriptors.SerialDescriptor
import loading.LoadCallback
import loading.LoadTask
import loading.MultiHolder
import loading.RetryAction
import loading.TaskLoader
import localization.LocalizationDelegate
import maps.MapLookup
import messaging.Messenger
import model.ProvidedValue
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import params.EncodedParamsBuilder
import params.ParamsBuilder
import params.UrlCodec
import provision.Provider
import registry.NetworkRegistryState
import state.StateHolder
import sync.OffsetResolver
import tags.TagMatcher
import tags.Tagged
import tasks.TaskRunnable
import text.TextProcessor
import values.ValueMap

class MultiHandler : SequenceLoader,
    ParamsBuilder,
    LoadCallback,
    LevelPlayInitListener,
    OnMBMediaViewListener,
    TagMatcher,
    DisplayHelper,
    Callback,
    MethodCallHandler,
    Provider {
    /**
     * Sets only kind and leaves delegate null. Every method that casts delegate to a non-null type
     * would then throw; loadAmazonAd is the exception, because its cast accepts null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Decides behavior only in dispatchCallback (8 versus anything else) and in onMethodCall (21,
     * 23, 24, 25, or anything else); everywhere else the runtime type of delegate decides.
     */
    @JvmField
    val kind: Int

    /**
     * The role-specific collaborator. Which type it must have depends on the constructor that ran,
     * and it is mutable because loadAmazonAd caches its first result here.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Generic form for roles whose delegate is supplied whole; the caller must pass an object that
     * matches the casts made by the methods it will later call.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Keeps only the "settings" sub-object, or an empty JSONObject when it is absent, so
     * removeDisabledNetworks and isTypeDisabled always query a non-null JSONObject.
     */
    constructor(jsonSettings: JSONObject) {
        kind = 15

        delegate = jsonSettings.optJSONObject("settings") ?: JSONObject()
    }

    /**
     * Wraps an encoded parameter builder. entries, getAll, appendAll and names then sit around it,
     * encoding names and values on the way in and decoding them on the way out.
     */
    constructor(encodedParametersBuilder: EncodedParamsBuilder) {
        kind = 2

        delegate = encodedParametersBuilder
    }

    /**
     * Registers a MultiHolder built from this instance and 21 as the call handler on the
     * "flutter/mousecursor" channel with the JSON codec. The channel is not kept in a field and
     * delegate stays null.
     */
    constructor(messenger: Messenger) {
        kind = 22
        val handler = MultiHolder(this, 21)
        val methodChannel =
            MethodChannel(
                messenger,
                "flutter/mousecursor",
                JsonCodec.INSTANCE,
                null
            )
        methodChannel.setMethodCallHandler(handler)
    }

    constructor(kind: Int) {
        this.kind = kind

        // Picks an empty container by kind: 28 gives a SparseArray, 6 a ConcurrentHashMap with
        // initial capacity 1 that getCached and getOrPut cast to, and 4 a ByteReader sized to an
        // ID3 header for readId3Metadata. Any kind without its own case gets the HashSet that
        // listenersSnapshot reads.
        delegate = when (kind) {
            28 -> {
                SparseArray<Any>()
            }

            12 -> {
                io.sentry.config.a_2.c0(com.appodeal.ads.b.q)
            }

            6 -> {
                ConcurrentHashMap<Any, Any>(1)
            }

            4 -> {
                ByteReader(ID3_HEADER_LENGTH)
            }

            else -> {
                HashSet<Any>()
            }
        }
    }

    /**
     * Scans every entry returned by f_2.values() and instantiates its builder class by reflection,
     * keeping the ones that succeed. Each survivor is paired with the registry's session store,
     * and the resulting list is published by assigning the registry's networks state flow. The
     * scan finishes before anything is published, so readers of that flow see either the old list
     * or the complete new one.
     */
    constructor(registry: NetworkRegistryState, data: com.appodeal.ads.utils.reflection.a_2) {
        kind = 13
        delegate = registry

        val builders: MutableList<Pair<com.appodeal.ads.initializing.f_2, AdNetworkBuilder>> =
            mutableListOf()
        for (network in com.appodeal.ads.initializing.f_2.values()) {
            // The backslash stops Kotlin from reading $builder as a string template, so the
            // literal text "$builder" is appended to the entry's b string.
            val className = network.b + "\$builder"
            // Each network ships its builder as "<class>$builder" when its adapter is present.
            val result: Result<Any> = runCatching {
                Class.forName(
                    className,
                    false,
                    com.appodeal.ads.utils.reflection.a_2::class.java.classLoader
                ).newInstance()
            }
            // Failures are logged with their throwable and then skipped, so an absent adapter
            // never blocks the entries after it.
            result.exceptionOrNull()?.let {
                logInternal(
                    "AdNetworkRegistry",
                    "Error while creating instance for $network",
                    it
                )
            }
            // A null result yields no pair, so builders holds only successfully created instances,
            // in the same order as values().
            val builder = result.getOrNull() as AdNetworkBuilder?
            val pair = if (builder != null) Pair(network, builder) else null
            if (pair != null) {
                builders.add(pair)
            }
        }

        // Each pair is wrapped together with the registry's sessionStore, which must be of the
        // session o_2 type or the cast throws before anything is published.
        val registryState = delegate as NetworkRegistryState
        val collection: List<com.appodeal.ads.initializing.b> = builders.map { (network, builder) ->
            com.appodeal.ads.initializing.b(
                network,
                builder,
                registryState.sessionStore as com.appodeal.ads.utils.session.o_2
            )
        }
        (registryState.networks as MutableStateFlow<List<com.appodeal.ads.initializing.b>>).value = collection
        // Success lines are logged only after the flow value is set, one per created builder; map
        // is used here for its side effect and the list of Units it returns is dropped.
        builders.map { (network, _) ->
            logInternal(
                "AdNetworkRegistry",
                "Builder for $network created successfully"
            )
        }
    }


    /**
     * Returns the constant 1 whatever kind or delegate holds.
     */
    fun getType(): Int {
        return 1
    }

    /**
     * Peeks consecutive ID3 tags at the start of input and decodes only the first one. The rest
     * are skipped, and the peek position is left just past all tags so that later reads start
     * after them. delegate must be the ByteReader from the kind 4 constructor, which is reused as
     * header scratch on every pass.
     */
    fun readId3Metadata(input: PeekInput, parserContext: FramePredicate): Metadata? {
        val scratch = delegate as ByteReader
        var metadata: Metadata? = null
        var position = 0

        while (true) {
            // End of input while peeking a header ends the scan normally; this is the expected
            // path when the stream ends right after a tag or is shorter than a header.
            try {
                input.peekFully(scratch.data, 0, ID3_HEADER_LENGTH, false)
            } catch (eofException: EOFException) {
                break
            }

            scratch.setPosition(0)
            // The first three header bytes must equal ID3_TAG; any other value means no further
            // tag, and the loop stops with the tags counted so far.
            val marker: Int = scratch.readUnsignedInt24()
            if (marker != ID3_TAG) {
                break
            }

            scratch.skipBytes(3) // major version (1), minor version (1), flags (1)
            // The body size is stored synchsafe, with 7 bits per byte. For example, size bytes 00
            // 00 02 01 give 2*128+1 = 257 frame bytes, and with the 10-byte ID3v2 header tagLength
            // becomes 267.
            val framesSize: Int = scratch.readSynchSafeInt()
            val tagLength = framesSize + ID3_HEADER_LENGTH
            // Only the first tag is decoded. The header already in scratch is copied to the front
            // and the body is peeked right after it, so the decoder receives one whole tag of
            // exactly tagLength bytes.
            if (metadata == null) {
                val id3Data = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, id3Data, 0, ID3_HEADER_LENGTH)
                input.peekFully(
                    id3Data,
                    ID3_HEADER_LENGTH,
                    framesSize,
                    false
                )

                metadata = Id3Decoder(parserContext).decode(tagLength, id3Data)
            } else {
                // Later tags are skipped unread, but their length still counts toward position.
                input.advancePeekPosition(framesSize, false)
            }
            position += tagLength
        }

        // Rewinds the peek cursor, then re-advances it by the total size of all tags. Two tags of
        // 267 and 110 bytes leave it at 377; with no tag, position is 0 and the cursor is simply
        // reset.
        input.peekPosition = 0
        input.advancePeekPosition(position, false)

        return metadata
    }

    /**
     * Entries come from ParamsAdapters.asValues over the encoded builder, cast to ValueMap. Unlike
     * getAll and names, no UrlCodec step is applied here.
     */
    override fun entries(): Set<*> {
        return (ParamsAdapters.asValues(delegate as EncodedParamsBuilder) as ValueMap).entries()
    }

    /**
     * Compares by identity (===), not equals: a Tagged matches only when its tag is the very
     * object stored in delegate.
     */
    override fun apply(tagged: Tagged): Boolean {
        return tagged.tag === delegate
    }

    /**
     * Looks up the encoded form of name (encode flag false) and decodes each stored value. A null
     * from the builder passes through as null, so a missing name stays distinct from an empty
     * list.
     */
    override fun getAll(name: String): List<String>? {
        return (delegate as EncodedParamsBuilder).getAll(UrlCodec.encode(name, false))
            ?.map { UrlCodec.decode(0, 0, 11, it) }
    }

    /**
     * delegate must be an Array of child loaders. Each round takes the earliest next load position
     * across the children, then continues every child that sits at that position or whose own next
     * position is already at or before positionUs. Example: with children at 100, 300 and
     * Long.MIN_VALUE and positionUs 200, only the child at 100 is continued. The result is true if
     * any round made progress.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var continuedLoading = false
        while (true) {
            val nextLoadPositionUs: Long =
                getNextLoadPositionUs()
            // Long.MIN_VALUE from getNextLoadPositionUs means no child has anything left to load,
            // so no round is started.
            if (
                nextLoadPositionUs
                == Long.MIN_VALUE
            ) {
                break
            }
            var madeProgress = false
            for (loader in (delegate as Array<SequenceLoader>)) {
                val loadPositionUs: Long =
                    loader.getNextLoadPositionUs()
                if (loadPositionUs == nextLoadPositionUs || (loadPositionUs != Long.MIN_VALUE && loadPositionUs <= positionUs)) {
                    madeProgress = madeProgress or loader.continueLoading(
                        positionUs
                    )
                }
            }
            continuedLoading = continuedLoading or madeProgress
            // A round with no progress ends the loop; otherwise child positions may have moved,
            // and the minimum is recomputed at the top.
            if (!madeProgress) {
                break
            }
        }
        return continuedLoading
    }

    /**
     * Encodes the name with flag false and every value with flag true before appending, the
     * counterpart of the decoding in getAll; the Iterable is fully turned into a list first.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        (delegate as EncodedParamsBuilder).appendAll(
            UrlCodec.encode(name, false),
            values.map { UrlCodec.encode(it, true) }
        )
    }


    /**
     * delegate must be an OffsetResolver. Every load error is logged and reported to its callback
     * with true, and DONT_RETRY is returned whatever errorCount is, so the task is never retried.
     */
    override fun onLoadError(
        loadable: LoadTask,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException, errorCount: Int
    ): RetryAction {
        val callback = (delegate as OffsetResolver).callback

        TimeSync.logError("Failed to resolve time offset.", error)
        callback.onComplete(true)

        return TaskLoader.DONT_RETRY
    }

    /**
     * Sends the WindowManager's current default display to the listener once. The listener is not
     * stored, so later display changes do not reach it through this method.
     */
    override fun register(listener: Listener) {
        listener.onDisplayChanged((delegate as WindowManager).defaultDisplay)
    }

    /**
     * Takes the minimum buffered position over the children, ignoring any child that returns
     * Long.MIN_VALUE. If every child does, or the array is empty, the MAX_VALUE start survives and
     * is mapped back to MIN_VALUE. Example: 500, MIN_VALUE and 350 give 350.
     */
    override fun getBufferedPositionUs(): Long {
        var bufferedPositionUs: Long = Long.MAX_VALUE
        for (loader in delegate as Array<SequenceLoader>) {
            val loaderBufferedPositionUs: Long = loader.getBufferedPositionUs()
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = min(bufferedPositionUs, loaderBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Same minimum-with-sentinel rule as getBufferedPositionUs, so an empty array or all-finished
     * children give Long.MIN_VALUE, the stop signal continueLoading checks for.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs: Long = Long.MAX_VALUE
        for (loader in delegate as Array<SequenceLoader>) {
            val loaderNextLoadPositionUs: Long = loader.getNextLoadPositionUs()
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = min(nextLoadPositionUs, loaderNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    /**
     * Returns true at the first child that is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        for (loader in delegate as Array<SequenceLoader>) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Reads TimeSync.initialized under TimeSync.lock so the check is synchronized with threads
     * that set it under the same lock. When it is unset, completion is handled like an error: an
     * IOException wrapping a ConcurrentModificationException is logged and the callback gets true.
     * Otherwise the resolver finishes through resolve().
     */
    override fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val resolver = delegate as OffsetResolver
        val initialized: Boolean = synchronized(TimeSync.lock) { TimeSync.initialized }
        if (!initialized) {
            val exception = IOException(ConcurrentModificationException())
            val callback = resolver.callback

            TimeSync.logError("Failed to resolve time offset.", exception)
            callback.onComplete(true)
        } else {
            resolver.resolve()
        }
    }

    fun updateSessionInfo(currentSessionInfo: e, isCleanSdk: Boolean): e {
        val endedAt = System.currentTimeMillis()
        val endedAtElapsed = SystemClock.elapsedRealtime()
        val currentLifecycle = currentSessionInfo.b
        // A zero g gives a stage duration of 0 instead of a difference. For example, g = 1000 and
        // endedAt = 4000 give stageDuration 3000; h and stageElapsedDuration follow the same rule
        // on the elapsed-realtime clock.
        val stageDuration =
            if (currentLifecycle.g != 0L) endedAt - currentLifecycle.g else 0L
        val stageElapsedDuration =
            if (currentLifecycle.h != 0L) endedAtElapsed - currentLifecycle.h else 0L

        // Both durations are added onto the start entry, the wall-clock one to b_3 and the elapsed
        // one to c, producing a new entry through the a_2.a helper.
        val startEntry = currentSessionInfo.a
        val updatedStartElapsedEntry = com.appodeal.ads.utils.session.a_2.a(
            startEntry,
            0,
            startEntry.b_3 + stageDuration,
            startEntry.c + stageElapsedDuration,
            9
        )
        // With isCleanSdk set, the two timestamps become null, and the elvis operators below store
        // them as 0L instead of the current times.
        val updatedAtMs = if (isCleanSdk) null else endedAt
        val updatedAtElapsed = if (isCleanSdk) null else endedAtElapsed
        val updatedSessionInfo = e.b(
            currentSessionInfo,
            updatedStartElapsedEntry,
            com.appodeal.ads.utils.session.d_2.a(
                currentLifecycle,
                stageDuration + currentLifecycle.e,
                currentLifecycle.f + stageElapsedDuration,
                updatedAtMs ?: 0L,
                updatedAtElapsed ?: 0L,
                0L,
                271
            ),
            null,
            4
        )
        // The coroutine runs on Dispatchers.IO in a new scope that is not kept anywhere, so this
        // method returns the updated object without waiting for it; the block is built from this
        // instance and the new object's a and b.
        CoroutineScope(Dispatchers.IO + CoroutineName("ApdSessionsInteractor")).launch(
            block = com.appodeal.ads.utils.session.s_2(
                this,
                updatedSessionInfo.a,
                updatedSessionInfo.b,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
        return updatedSessionInfo
    }

    /**
     * Caches a single load in delegate. While delegate holds a pair, every call returns that pair
     * without loading. A timeout stores null, so the next call loads again. delegate must be null
     * or a Pair, or the first cast throws.
     */
    suspend fun loadAmazonAd(size: DTBAdSize, timeoutMillis: Long): Pair<*, *>? {
        if ((delegate as Pair<*, *>?) != null) {
            logInternal("AmazonAdLoader", "all load calls except the first one are ignored")
            return delegate as Pair<*, *>
        }
        // withTimeoutOrNull cancels the load block once timeoutMillis passes and yields null
        // instead of throwing a timeout exception.
        val loaded = withTimeoutOrNull(
            timeoutMillis,
            com.appodeal.ads.adapters.applovin_max.mediation.amazon.d_2(size, null)
                    as suspend CoroutineScope.() -> Pair<*, *>
        )
        delegate = loaded
        return loaded
    }

    /**
     * Reads the registry's current network list. A network is kept when type occurs in the list
     * from its e.value joined with its d list, and a null type keeps every network. Each kept
     * network is reduced to name, adapter version and version, so networks with equal triples
     * collapse into one set element.
     */
    fun availableNetworks(type: AdType?): Set<com.appodeal.ads.initializing.d_2> {
        val networks =
            ((delegate as NetworkRegistryState).networks as MutableStateFlow<List<com.appodeal.ads.initializing.b>>).value
                .filter {
                    if (type != null) ((it.e.value as List<*>) + it.d).contains(type) else true
                }
        val set = networks
            .map {
                com.appodeal.ads.initializing.d_2(
                    (it.f.value as AdNetwork).name,
                    (it.f.value as AdNetwork).adapterVersion,
                    (it.f.value as AdNetwork).version
                )
            }
            .toSet()
        logInternal("AdNetworkRegistry", "All available networks for $type --> $set")
        return set
    }

    /**
     * Builds a copy of the stored parameter object with value put in one slot, and posts it as
     * message 1 to the handler read from listener.owner's e. For kind 8, value takes the fourth
     * constructor position; otherwise it takes the second. delegate itself is not reassigned.
     */
    fun dispatchCallback(value: String, listener: Listener) {
        if (kind == 8) {
            val params = delegate as com.appodeal.ads.adapters.iab.mraid.unified.a_2
            val updated = com.appodeal.ads.adapters.iab.mraid.unified.a_2(
                params.a, params.b, params.c, value, params.e, params.f,
                params.g, params.h, params.i, params.j, params.k, params.l
            )
            val handler = (listener.owner as i_2).e
            handler.sendMessage(handler.obtainMessage(1, updated))
        } else {
            val params = delegate as com.appodeal.ads.adapters.iab.vast.unified.d_2
            val updated = com.appodeal.ads.adapters.iab.vast.unified.d_2(
                params.a, value, params.c, params.d, params.f, params.e, params.g
            )
            val handler = (listener.owner as i_2).e
            handler.sendMessage(handler.obtainMessage(1, updated))
        }
    }

    /**
     * Decodes every key of the builder's values map; two encoded keys that decode to the same text
     * become one element of the returned set.
     */
    override fun names(): Set<String> {
        return ((delegate as EncodedParamsBuilder).values as Map<Any?, Any?>).keys
            .map { UrlCodec.decode(0, 0, 15, it as String) }
            .toSet()
    }

    /**
     * Removes from networks, in place, every entry whose non-empty "status" or "name" appears in
     * the settings' disable_networks array stored under the key I(type) returns. If that array is
     * ["x"], the entries {"name":"x"} and {"status":"x"} are both removed, while
     * {"status":"y","name":""} stays.
     */
    fun removeDisabledNetworks(networks: ArrayList<JSONObject>, type: AdType) {
        try {
            var config: JSONArray? = null
            val disablesNetworksConfig = (delegate as JSONObject)
                .optJSONObject("disable_networks")
            if (disablesNetworksConfig != null) {
                val typedConfig =
                    disablesNetworksConfig.optJSONArray(io.sentry.config.a_2.I(type))
                if (typedConfig != null) {
                    config = typedConfig
                }
            }
            if (config == null) {
                config = JSONArray()
            }

            // A missing or empty array leaves networks untouched.
            if (config.length() == 0) {
                return
            }

            val disabled: MutableSet<String> = HashSet(config.length())
            for (i in 0 until config.length()) {
                disabled.add(config.getString(i))
            }

            val iterator = networks.iterator()
            while (iterator.hasNext()) {
                val network = iterator.next()
                // optString with a null fallback returns null for a missing key, and the isEmpty
                // checks below also drop empty strings from matching.
                val status = network.optString("status", null)
                val name = network.optString("name", null)
                // && binds tighter than ||, so the condition reads as (status is non-empty and
                // disabled) or (name is non-empty and disabled).
                if (status != null &&
                    !status.isEmpty() && disabled.contains(status) ||
                    name != null &&
                    !name.isEmpty() && disabled.contains(name)
                ) {
                    // Removing through the iterator keeps the ArrayList consistent with the
                    // running loop instead of raising ConcurrentModificationException.
                    iterator.remove()
                }
            }
        } catch (exception: Exception) {
            // Any exception is logged and ends the pass; entries removed before it stay removed.
            Log.log(exception)
        }
    }

    override fun onEnterFullscreen() {
    }

    override fun onExitFullscreen() {
    }



    /**
     * A failed error-report request is logged at error level under UNIFIED_BIDDING, and nothing is
     * retried.
     */
    override fun onFailure(call: Call, exception: Exception) {
        (delegate as ErrorReporter).logger.error(
            LogDomain.UNIFIED_BIDDING,
            "Error report request failed: %s",
            exception
        )
    }



    /**
     * Each finished redirection is reported as a click on the stored native callback, whatever the
     * campaign or tag.
     */
    override fun onFinishRedirection(campaign: Campaign, tag: String?) {
        (delegate as UnifiedNativeCallback).onAdClicked()
    }

    /**
     * On the initializer held in delegate, sets c to false and b to false, then posts a
     * TaskRunnable built from the initializer and 24 to the main looper. The follow-up therefore
     * runs on the main thread whichever thread delivers this callback, and both flags are set
     * before the post.
     */
    override fun onInitFailed(error: LevelPlayInitError) {
        logInternal(
            "LevelPlayInitializer",
            "onInitFailed. Message: " + error.errorMessage + ", code: " + error.errorCode
        )
        val initializer = delegate as com.appodeal.ads.adapters.level_play.d_2
        initializer.c.set(false)
        initializer.b.set(false)
        Handler(Looper.getMainLooper()).post(TaskRunnable(initializer, 24))
    }

    /**
     * Same sequence as onInitFailed except that c becomes true; c is the only value that differs
     * between the two outcomes.
     */
    override fun onInitSuccess(configuration: LevelPlayConfiguration) {
        logInternal("LevelPlayInitializer", "onInitSuccess")
        val initializer = delegate as com.appodeal.ads.adapters.level_play.d_2
        initializer.c.set(true)

        initializer.b.set(false)

        Handler(Looper.getMainLooper()).post(TaskRunnable(initializer, 24))
    }

    /**
     * Routes on kind: 21 handles Localization, 23 platform calls, 24 ProcessText, 25 Scribe
     * through handleStylusCall, and any other kind SpellCheck through a MultiHolder delegate. In
     * every branch a null handler makes this method return without sending any reply, and result
     * must be a Reply.
     */
    override fun onMethodCall(call: MethodCall, result: MethodResult) {

        when {

            kind == 21 -> {
                val state = delegate as HandlerState
                if ((state.handler as LocalizationDelegate?) == null) {
                    return
                }
                val reply = result as Reply
                when (call.method) {
                    "Localization.getStringResource" -> {
                        val arguments: JSONObject =
                            call.arguments as JSONObject
                        // A missing "key" makes getString throw JSONException, which is answered
                        // as error "error" with the exception message.
                        try {
                            val key: String =
                                arguments.getString("key")
                            // Locale tag may be null.
                            val locale: String? =
                                if (arguments.has("locale")) arguments.getString("locale") else null
                            val value: String? =
                                (state.handler as LocalizationDelegate).getString(
                                    key,
                                    locale
                                )
                            reply.success(value)
                        } catch (exception: JSONException) {
                            reply.error("error", exception.message, null)
                        }
                    }

                    else -> reply.notImplemented()
                }
            }

            kind == 23 -> {
                val state = delegate as HandlerState
                if ((state.handler as io.flutter.plugin.platform.l?) == null) {
                    return
                }
                val reply = result as Reply
                val method: String = call.method
                try {
                    // Turns the method name into a local code for the when below; unknown names
                    // get -1 and end in notImplemented.
                    val code: Int = when (method) {
                        "SystemNavigator.setFrameworkHandlesBack" -> 9
                        "Share.invoke" -> 14
                        "SystemNavigator.pop" -> 10
                        "Clipboard.setData" -> 12
                        "SystemChrome.setSystemUIChangeListener" -> 6
                        "SystemChrome.setApplicationSwitcherDescription" -> 3
                        "HapticFeedback.vibrate" -> 1
                        "SystemSound.play" -> 0
                        "SystemChrome.restoreSystemUIOverlays" -> 7
                        "Clipboard.hasStrings" -> 13
                        "SystemChrome.setEnabledSystemUIMode" -> 5
                        "SystemChrome.setSystemUIOverlayStyle" -> 8
                        "Clipboard.getData" -> 11
                        "SystemChrome.setEnabledSystemUIOverlays" -> 4
                        "SystemChrome.setPreferredOrientations" -> 2
                        else -> -1
                    }
                    val arguments: Any? = call.arguments
                    when (code) {
                        // The argument string goes through a_2.c, and only a result of 1 plays the
                        // CLICK effect on the decor view; any other result still replies success
                        // with nothing played.
                        0 -> {
                            try {
                                val soundType: Int =
                                    com.mbridge.msdk.activity.a_2.c(
                                        arguments as String?
                                    )
                                val platformDelegate =
                                    (state.handler as io.flutter.plugin.platform.l)
                                        .a as PlatformDelegate
                                if (soundType == 1) {
                                    (platformDelegate
                                        .activity as Activity)
                                        .window.decorView.playSoundEffect(
                                            SoundEffectConstants.CLICK
                                        )
                                }
                                reply.success(null)
                            } catch (exception: NoSuchFieldException) {
                                reply.error("error", exception.message, null)
                            }
                        }

                        // The converted type is passed to the handler's i; a NoSuchFieldException
                        // thrown inside the block becomes an error reply rather than escaping.
                        1 -> {

                            try {
                                val hapticFeedbackType: Int =
                                    com.mbridge.msdk.activity.a_2.b(
                                        arguments as String?
                                    )
                                (state.handler as io.flutter.plugin.platform.l)
                                    .i(hapticFeedbackType)
                                reply.success(null)
                            } catch (exception: NoSuchFieldException) {
                                reply.error("error", exception.message, null)
                            }
                        }

                        // parseOrientation reduces the JSON array to one value, which is assigned
                        // as the activity's requestedOrientation.
                        2 -> {

                            try {
                                val orientation: Int =
                                    HandlerState.parseOrientation(
                                        state,
                                        arguments as JSONArray?
                                    )
                                val platformDelegate =
                                    (state.handler as io.flutter.plugin.platform.l)
                                        .a as PlatformDelegate
                                (platformDelegate.activity as Activity).requestedOrientation =
                                    orientation
                                reply.success(null)
                            } catch (exception: JSONException) {
                                reply.error("error", exception.message, null)
                            } catch (exception: NoSuchFieldException) {
                                reply.error("error", exception.message, null)
                            }
                        }

                        3 -> {

                            try {
                                val args: JSONObject =
                                    arguments as JSONObject
                                val color: Int =
                                    args.getInt("primaryColor")
                                // -0x1000000 is 0xFF000000, so the OR forces full alpha:
                                // 0x00336699 becomes 0xFF336699, while a color of exactly 0 is
                                // kept as 0.
                                val opaqueColor = -0x1000000
                                val opaquePrimaryValue =
                                    if (color == 0) color else color or opaqueColor
                                val label: String =
                                    args.getString("label")
                                val platform = state.handler as io.flutter.plugin.platform.l
                                val sdkInt = Build.VERSION.SDK_INT
                                val activity =
                                    (platform.a as PlatformDelegate).activity as Activity
                                // Below API 28, the TaskDescription constructor taking label, icon
                                // and color is used with a null icon; from 28 on, the description
                                // comes from the webkit c.d helper.
                                if (sdkInt < 28) {
                                    activity.setTaskDescription(
                                        ActivityManager.TaskDescription(label, null, opaquePrimaryValue)
                                    )
                                } else {
                                    activity.setTaskDescription(
                                        androidx.webkit.internal.c.d(opaquePrimaryValue, label)
                                    )
                                }
                                reply.success(null)
                            } catch (exception: JSONException) {
                                reply.error("error", exception.message, null)
                            }
                        }

                        4 -> {
                            try {
                                val overlayModes =
                                    HandlerState.parseOverlays(
                                        state,
                                        arguments as JSONArray?
                                    )
                                (state.handler as io.flutter.plugin.platform.l)
                                    .h(overlayModes)
                                reply.success(null)
                            } catch (exception: JSONException) {
                                reply.error("error", exception.message, null)
                            } catch (exception: NoSuchFieldException) {
                                reply.error("error", exception.message, null)
                            }
                        }

                        5 -> {


                            try {
                                val mode: Int =
                                    HandlerState.parseUiMode(
                                        state,
                                        arguments as String?
                                    )
                                val platformDelegate =
                                    (state.handler as io.flutter.plugin.platform.l)
                                        .a as PlatformDelegate
                                // Modes 1, 2 and 3 each write a fixed flag value and refresh the
                                // system UI. Mode 4 does the same only on API 29 or newer. Any
                                // other mode changes nothing but still replies success.
                                if (mode == 1) {
                                    platformDelegate.uiFlags = 1798
                                    platformDelegate.updateSystemUi()
                                } else if (mode == 2) {
                                    platformDelegate.uiFlags = 3846
                                    platformDelegate.updateSystemUi()
                                } else if (mode == 3) {
                                    platformDelegate.uiFlags = 5894
                                    platformDelegate.updateSystemUi()
                                } else if (mode == 4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    platformDelegate.uiFlags = 1792
                                    platformDelegate.updateSystemUi()
                                }
                                reply.success(null)
                            } catch (exception: JSONException) {
                                reply.error("error", exception.message, null)
                            } catch (exception: NoSuchFieldException) {
                                reply.error("error", exception.message, null)
                            }
                        }

                        // Installs a visibility listener built from the platform delegate and the
                        // decor view; a View keeps a single such listener, so a repeat call
                        // replaces the earlier one.
                        6 -> {
                            val platformDelegate =
                                (state.handler as io.flutter.plugin.platform.l)
                                    .a as PlatformDelegate
                            val decorView: View =
                                (platformDelegate.activity as Activity)
                                    .window.decorView
                            decorView.setOnSystemUiVisibilityChangeListener(
                                io.flutter.plugin.platform.e(
                                    platformDelegate,
                                    decorView
                                )

                            )
                            reply.success(null)
                        }

                        // Re-applies the delegate's current settings through updateSystemUi
                        // without changing uiFlags.
                        7 -> {

                            val platformDelegate =
                                (state.handler as io.flutter.plugin.platform.l)
                                    .a as PlatformDelegate
                            platformDelegate.updateSystemUi()
                            reply.success(null)
                        }

                        8 -> {

                            try {
                                val styles: SystemStyle =
                                    HandlerState.parseStyle(
                                        state,
                                        arguments as JSONObject?
                                    )
                                val platformDelegate =
                                    (state.handler as io.flutter.plugin.platform.l)
                                        .a as PlatformDelegate
                                platformDelegate.applyStyle(
                                    styles
                                )
                                reply.success(null)
                            } catch (exception: JSONException) {
                                reply.error("error", exception.message, null)
                            } catch (exception: NoSuchFieldException) {
                                reply.error("error", exception.message, null)
                            }
                        }

                        // The argument must be a Boolean; a null or any other type throws outside
                        // the caught exception types and propagates out of onMethodCall.
                        9 -> {
                            val frameworkHandlesBack: Boolean =
                                arguments as Boolean
                            (((state.handler as io.flutter.plugin.platform.l)
                                .a as PlatformDelegate).navigation as BackHandler).setFrameworkHandlesBack(
                                frameworkHandlesBack
                            )
                            reply.success(null)
                        }

                        10 -> {

                            val platformDelegate =
                                (state.handler as io.flutter.plugin.platform.l)
                                    .a as PlatformDelegate
                            // Framework navigation gets the first chance to pop. Only when
                            // popRoute returns false does the activity fall back, to its
                            // back-press dispatcher if it owns one, or else to finish().
                            if (!(platformDelegate.navigation as BackHandler).popRoute()) {
                                val activity: Activity =
                                    platformDelegate.activity as Activity
                                if (activity is OnBackPressedDispatcherOwner) {
                                    activity.getOnBackPressedDispatcher().onBackPressed()
                                } else {
                                    activity
                                        .finish()
                                }
                            }
                            reply.success(null)
                        }

                        11 -> {
                            // A null argument leaves format null; whatever the handler's d returns
                            // for that format is wrapped as {"text": content}, and a null result
                            // is answered with null.
                            val arg: String? = arguments as String?
                            var format: ClipboardFormat? = null
                            if (arg != null) {
                                try {
                                    format =
                                        ClipboardFormat.fromValue(arg)
                                } catch (exception: NoSuchFieldException) {
                                    val error =
                                        "No such clipboard content format: " + arg
                                    reply.error("error", error, null)
                                    format = null
                                }
                            }
                            val content: CharSequence? = (state.handler as io.flutter.plugin.platform.l)
                                .d(
                                    format
                                )
                            if (content != null) {
                                val copiedObj: JSONObject =
                                    JSONObject()
                                copiedObj.put("text", content)
                                reply.success(copiedObj)
                                return
                            }
                            reply.success(null)
                        }

                        12 -> {

                            val args: JSONObject =
                                arguments as JSONObject
                            // A missing "text" throws JSONException, caught by the outer handler
                            // and answered with the "JSON error: " prefix.
                            val text: String = args.getString("text")
                            val platformDelegate =
                                (state.handler as io.flutter.plugin.platform.l)
                                    .a as PlatformDelegate
                            val clipboard: ClipboardManager =
                                (platformDelegate.activity as Activity).getSystemService(
                                    Context.CLIPBOARD_SERVICE
                                ) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText("text label?", text))
                            reply.success(null)
                        }

                        13 -> {

                            var hasStrings = false
                            val platformDelegate =
                                (state.handler as io.flutter.plugin.platform.l)
                                    .a as PlatformDelegate
                            val clipboard: ClipboardManager =
                                (platformDelegate.activity as Activity).getSystemService(
                                    Context.CLIPBOARD_SERVICE
                                ) as ClipboardManager
                            if (clipboard.hasPrimaryClip()) {
                                val description: ClipDescription? = clipboard.getPrimaryClipDescription()
                                if (description != null) {
                                    hasStrings = description.hasMimeType("text/*")
                                }
                            }
                            val response: JSONObject =
                                JSONObject()
                            response.put("value", hasStrings)
                            reply.success(response)
                        }

                        14 -> {
                            val shareText: String? =
                                arguments as String?
                            val platformDelegate =
                                (state.handler as io.flutter.plugin.platform.l)
                                    .a as PlatformDelegate
                            // Builds an ACTION_SEND text/plain intent with the argument as
                            // EXTRA_TEXT and wraps it in an untitled chooser; a null argument is
                            // sent as a null extra.
                            val intent: Intent = Intent()
                            intent.setAction(Intent.ACTION_SEND)
                            intent.setType("text/plain")
                            intent.putExtra(Intent.EXTRA_TEXT, shareText)
                            val chooserIntent: Intent = Intent.createChooser(intent, null)
                            (platformDelegate.activity as Activity).startActivity(chooserIntent)
                            reply.success(null)
                        }

                        else -> {
                            reply.notImplemented()
                        }
                    }
                } catch (exception: JSONException) {
                    // Catches JSONException from any branch above that lacks its own handler, such
                    // as a missing field in Clipboard.setData.
                    reply.error("error", "JSON error: " + exception.message, null)
                }
            }

            kind == 24 -> {
                val state = delegate as HandlerState
                if ((state.handler as TextProcessor?) == null) {
                    return
                }
                // A successful processTextAction sends no reply from this branch: the reply object
                // is passed on to processTextAction instead.
                val reply = result as Reply
                val method: String = call.method
                val arguments: Any? = call.arguments
                when (method) {
                    "ProcessText.processTextAction" -> {
                        try {
                            // The argument list must hold id, label and the read-only Boolean in
                            // that order; a shorter list or wrong types throw exceptions that the
                            // IllegalStateException handler does not catch.
                            val args: ArrayList<*> =
                                arguments as ArrayList<*>
                            val id: String? = args.get(0) as String?
                            val label: String? =
                                args.get(1) as String?
                            val readOnly: Boolean = args.get(2) as Boolean
                            (state.handler as TextProcessor).processTextAction(
                                id,
                                label,
                                readOnly,
                                reply
                            )
                        } catch (exception: IllegalStateException) {
                            reply.error("error", exception.message, null)
                        }
                    }

                    "ProcessText.queryTextActions" -> {
                        try {
                            val texts =
                                (state.handler as TextProcessor).queryTextActions()
                            reply.success(texts)
                        } catch (exception: IllegalStateException) {
                            reply.error("error", exception.message, null)
                        }
                    }

                    else -> {
                        reply.notImplemented()
                    }
                }
            }

            kind == 25 -> {
                handleStylusCall(call, result)
            }

            else -> {
                // delegate must be a MultiHolder here, and SpellCheck is served by its inner
                // delegate's a, which receives locale, text and the reply.
                val holder = delegate as MultiHolder
                if ((holder.delegate as io.flutter.plugin.editing.f_2?) == null) {
                    return
                }
                val reply = result as Reply
                val method: String = call.method
                val arguments: Any? = call.arguments
                when (method) {
                    "SpellCheck.initiateSpellCheck" -> {
                        try {
                            val args: ArrayList<*> =
                                arguments as ArrayList<*>
                            val locale: String? =
                                args.get(0) as String?
                            val text: String? =
                                args.get(1) as String?
                            (holder.delegate as io.flutter.plugin.editing.f_2).a(
                                locale,
                                text,
                                reply
                            )
                        } catch (exception: IllegalStateException) {
                            reply.error("error", exception.message, null)
                        }
                    }

                    else -> reply.notImplemented()
                }
            }
        }
    }

    /**
     * Answers the three Scribe methods. It needs a MultiHolder whose inner delegate is a
     * HandlerState with an InputMethodManager host. isFeatureAvailable reports false below API 34
     * instead of an error, whereas the two other methods reply with an error on older levels:
     * below 33 to start handwriting, below 34 for the availability query.
     */
    private fun handleStylusCall(call: MethodCall, result: MethodResult) {
        var available = true
        val holder = delegate as MultiHolder
        if ((holder.delegate as HandlerState?) == null) {
            return
        }
        val reply = result as Reply
        when (call.method) {
            "Scribe.isFeatureAvailable" -> {
                try {
                    val state = holder.delegate as HandlerState
                    if (Build.VERSION.SDK_INT >= 34) {
                        if (!(state.host as InputMethodManager).isStylusHandwritingAvailable()) {
                            available = false
                        }
                    } else {
                        available = false
                    }
                    reply.success(available)
                } catch (exception: IllegalStateException) {
                    reply.error("error", exception.message, null)
                }
            }

            "Scribe.startStylusHandwriting" -> {
                if (Build.VERSION.SDK_INT < 33) {
                    reply.error("error", "Requires API level 33 or higher.", null)
                    return
                }
                try {
                    val state = holder.delegate as HandlerState
                    (state.host as InputMethodManager).startStylusHandwriting(state.handler as View)
                    reply.success(null)
                } catch (exception: IllegalStateException) {
                    reply.error("error", exception.message, null)
                }
            }

            "Scribe.isStylusHandwritingAvailable" -> {
                if (Build.VERSION.SDK_INT < 34) {
                    reply.error("error", "Requires API level 34 or higher.", null)
                    return
                }
                try {
                    val isAvailable =
                        ((holder.delegate as HandlerState).host as InputMethodManager).isStylusHandwritingAvailable()
                    reply.success(isAvailable)
                } catch (exception: IllegalStateException) {
                    reply.error("error", exception.message, null)
                }
            }

            else -> reply.notImplemented()
        }
    }

    override fun onRedirectionFailed(campaign: Campaign?, tag: String?) {
    }

    /**
     * Any 2xx code counts as accepted and is logged at debug level; every other code, including
     * redirects such as 302, is logged as an error with the code.
     */
    override fun onResponse(call: Call, response: Response) {
        val responseCode = response.responseCode()
        if (responseCode in 200..299) {
            (delegate as ErrorReporter).logger
                .debug(LogDomain.UNIFIED_BIDDING, "Error report request has been accepted by server")
        } else {
            (delegate as ErrorReporter).logger.error(
                LogDomain.UNIFIED_BIDDING,
                "Error report request has not been accepted, response code: %d",
                responseCode
            )
        }
    }

    override fun onStartRedirection(campaign: Campaign?, tag: String?) {

    }

    override fun onVideoAdClicked(campaign: Campaign?) {
    }

    override fun onVideoStart() {
    }

    override fun onLoadCanceled(
        loadable: LoadTask,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean
    ) {
    }

    /**
     * Tests the serialized disable_type array for the quoted key from I(type) rather than
     * comparing elements. For ["x","y"] and key x, the text contains "\"x\"" and the result is
     * true; a missing array gives false.
     */
    fun isTypeDisabled(type: AdType): Boolean {
        val config = (delegate as JSONObject).optJSONArray("disable_type")
        return config != null &&
                config.toString().contains("\"" + io.sentry.config.a_2.I(type) + "\"")
    }

    /**
     * Forwards positionUs to every child in array order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in delegate as Array<SequenceLoader>) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Maps a cursor name to a PointerIcon type and applies the matching system icon to the host
     * view. The host must be both a CursorView and a HostView, and a name absent from the table is
     * left to MapLookup.require.
     */
    fun setCursorType(cursorName: String) {
        val state = delegate as HandlerState
        val view: CursorView = state.host as CursorView
        // The cursor name table is built once and shared.
        if (HandlerState.cursorTypes == null) {
            // Several names share one type: the four horizontal resize names all use
            // TYPE_HORIZONTAL_DOUBLE_ARROW, the four vertical ones TYPE_VERTICAL_DOUBLE_ARROW,
            // "move" reuses TYPE_ALL_SCROLL, and "forbidden" and "noDrop" both use TYPE_NO_DROP.
            val cursorTypes = CursorTypeMap(0)
            cursorTypes.put("alias", PointerIcon.TYPE_ALIAS)
            cursorTypes.put("allScroll", PointerIcon.TYPE_ALL_SCROLL)
            cursorTypes.put("basic", PointerIcon.TYPE_ARROW)
            cursorTypes.put("cell", PointerIcon.TYPE_CELL)
            cursorTypes.put("click", PointerIcon.TYPE_HAND)
            cursorTypes.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU)
            cursorTypes.put("copy", PointerIcon.TYPE_COPY)
            cursorTypes.put("forbidden", PointerIcon.TYPE_NO_DROP)
            cursorTypes.put("grab", PointerIcon.TYPE_GRAB)
            cursorTypes.put("grabbing", PointerIcon.TYPE_GRABBING)
            cursorTypes.put("help", PointerIcon.TYPE_HELP)
            cursorTypes.put("move", PointerIcon.TYPE_ALL_SCROLL)
            cursorTypes.put("none", PointerIcon.TYPE_NULL)
            cursorTypes.put("noDrop", PointerIcon.TYPE_NO_DROP)
            cursorTypes.put("precise", PointerIcon.TYPE_CROSSHAIR)
            cursorTypes.put("text", PointerIcon.TYPE_TEXT)
            cursorTypes.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            cursorTypes.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            cursorTypes.put("resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            cursorTypes.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            cursorTypes.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            cursorTypes.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            cursorTypes.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            cursorTypes.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            cursorTypes.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            cursorTypes.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            cursorTypes.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            cursorTypes.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            cursorTypes.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            cursorTypes.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            cursorTypes.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT)
            cursorTypes.put("wait", PointerIcon.TYPE_WAIT)
            cursorTypes.put("zoomIn", PointerIcon.TYPE_ZOOM_IN)
            cursorTypes.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT)
            HandlerState.cursorTypes = cursorTypes
        }
        // The host's Context, taken through HostView, is what getSystemIcon needs to resolve the
        // icon for this type.
        val pointerIconType =
            MapLookup.require(HandlerState.cursorTypes, cursorName) as Int
        view.setPointerIcon(
            PointerIcon.getSystemIcon(
                (view as HostView).context, pointerIconType
            )
        )
    }

    fun onSessionAcquired(session: Session) {}

    fun onSessionReleased(session: Session) {}

    /**
     * Resolves networkName against the a field of values(), and an unknown name returns null
     * without logging. A known network that is not in the registry, or whose e.value and d types
     * do not include adType, also gives null, and that null is logged.
     */
    fun getAdNetwork(adType: AdType, networkName: String): AdNetwork? {
        val knownNetwork = com.appodeal.ads.initializing.f_2.values().firstOrNull { it.a == networkName }
        if (knownNetwork == null) {
            return null
        }
        val network =
            ((delegate as NetworkRegistryState).networks as MutableStateFlow<List<com.appodeal.ads.initializing.b>>).value
                .firstOrNull { it.a == knownNetwork }
        val value = network
            ?.takeIf { ((it.e.value as List<*>) + it.d).contains(adType) }
            ?.let { it.f.value as AdNetwork }
        logInternal("AdNetworkRegistry", "getAdNetwork($networkName, $adType) --> $value")
        return value
    }

    override fun unregister() {}

    /**
     * Two-level cache: the outer ConcurrentHashMap is keyed by descriptor and each inner map by
     * CacheKeys.DEFAULT, so at most one value per descriptor is held; a miss at either level
     * returns null.
     */
    fun getCached(descriptor: SerialDescriptor): Any? {
        val key = CacheKeys.DEFAULT
        val typeParamsCache =
            (delegate as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any, Any>?
        return typeParamsCache?.get(key)
    }

    /**
     * A hit returns the cached value without calling function. On a miss, function runs in this
     * call, and its result is stored under descriptor and CacheKeys.DEFAULT before being returned;
     * the inner map is created only when the descriptor has none yet.
     */
    fun getOrPut(descriptor: SerialDescriptor, function: Function0<Any>): Any {
        val key = CacheKeys.DEFAULT
        val cached = getCached(descriptor)
        if (cached != null) return cached
        val value = function.invoke()
        val cache = delegate as ConcurrentHashMap<Any, Any>
        var entry = cache[descriptor]
        if (entry == null) {
            entry = ConcurrentHashMap<Any, Any>(1)
            cache[descriptor] = entry
        }
        (entry as MutableMap<Any, Any>)[key] = value
        return value
    }

    fun getStateHolder(): StateHolder {
        return delegate as StateHolder
    }

    /**
     * Takes the delegate HashSet's monitor and returns an unmodifiable view of it;
     * Collections.unmodifiableSet wraps without copying, so the view shows later changes to the
     * set.
     */
    val listenersSnapshot: Set<Any?>
        get() = synchronized(delegate as HashSet<Any?>) {
            Collections.unmodifiableSet(
                delegate as HashSet<Any?>
            )
        }

    /**
     * Every instance returns the same Identity.ID.
     */
    val sessionId: UUID
        get() = Identity.ID

    /**
     * Passes on the delegate Provider's value cast to ProvidedValue; a null result throws
     * NullPointerException with the given message instead of being returned.
     */
    override fun provide(): Any {
        return (delegate as Provider).provide() as ProvidedValue? ?: throw NullPointerException(
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    companion object {

        @Volatile
        @JvmField
        var instance: MultiHandler? = null

        /**
         * Sets "ecpm" from [ecpm] on networks whose name (or status) is in [names];
         * networks marked with "cap" are removed, and networks without "cap" are skipped
         * when another network shares their name.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun applyEcpm(networks: ArrayList<JSONObject>, names: HashSet<String>, ecpm: JSONObject) {
            if (names.isEmpty()) {
                return
            }
            val iterator = networks.iterator()
            outer@ while (iterator.hasNext()) {
                val network = iterator.next()
                // The effective key prefers a non-empty "name" over "status":
                // {"status":"s","name":"n"} uses "n", while {"status":"s","name":""} uses "s".
                var key: String? = network.optString("status", null)
                val name: String? = network.optString("name", null)
                if (name != null && !name.isEmpty()) {
                    key = name
                }
                if (key != null && !key.isEmpty() && names.contains(key)) {
                    // A true "cap" removes the entry. A false "cap" skips the sharing check and
                    // falls through to writing ecpm, because that check runs only when "cap" is
                    // absent.
                    if (network.has("cap")) {
                        if (network.getBoolean("cap")) {
                            iterator.remove()
                            continue
                        }
                    } else {
                        // optString without a fallback returns "" for a missing key, so entries
                        // lacking "id" compare equal and skip one another here, the entry itself
                        // included.
                        val id: String? = network.optString("id")
                        var status: String? = network.optString("status")
                        val ownName: String? = network.optString("name", null)
                        if (ownName != null && !ownName.isEmpty()) {
                            status = ownName
                        }
                        for (other in networks) {
                            val otherId: String? = other.optString("id")
                            if (otherId != null && otherId == id) {
                                continue
                            }
                            var otherStatus: String? = other.optString("status")
                            val otherName: String? = other.optString("name", null)
                            if (otherName != null && !otherName.isEmpty()) {
                                otherStatus = otherName
                            }
                            // Another entry with the same effective name moves on to the next
                            // outer entry without writing ecpm; two uncapped entries both named
                            // "n" with different ids are therefore both left unchanged.
                            if (otherStatus != null && otherStatus == status) {
                                continue@outer
                            }
                        }
                    }
                    // getDouble throws JSONException when ecpm lacks the key or holds a value that
                    // cannot be read as a double, which ends the whole pass; entries handled
                    // earlier keep their changes.
                    network.put("ecpm", ecpm.getDouble(key))
                }
            }
        }

    }


}
