package app.bridge

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build

import androidx.preference.PreferenceManager
import androidx.room.withTransaction

import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.FileTypes

import com.appodeal.ads.Appodeal
import com.appodeal.ads.LocationData
import com.appodeal.ads.d7
import com.appodeal.ads.f6_2
import com.appodeal.ads.g6_2
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.o2_2
import com.appodeal.ads.u7_2
import com.appodeal.ads.unified.UnifiedAd
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedAdParams
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.utils.Log
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds
import com.moloco.sdk.MetricsRequest.PostMetricsRequest
import com.moloco.sdk.f5_2
import com.moloco.sdk.h5_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m2_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n2_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.x1_2

import io.flutter.embedding.engine.FlutterJNI

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * One class plays many roles, chosen by variant. The meaning of primary, secondary and tertiary
 * depends on that role. Each method casts the slots to the types its role stores, so calling it on
 * an instance of another variant throws ClassCastException.
 */
public open class MultiDispatcher :
    BannerAdListener,
    LocationData,
    com.appodeal.ads.utils.n_2,
    fc.m_2,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.b,
    g5.c,
    fc.d_2,
    kc.f_2
    {

    // Selects which role this instance plays; the meaning of the three slots below depends on it.
    @JvmField
    val variant: Int

    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    // Variant 20 gets a queue and variant 24 a set plus two helpers. Every other variant gets
    // three empty ArrayLists, which copy() relies on.
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            20 -> primary = ConcurrentLinkedQueue<Any?>()
            24 -> {
                val libraryLoader = io.sentry.hints.j_2()
                val settings = f6.e()
                primary = HashSet<Any?>()
                secondary = libraryLoader
                tertiary = settings
            }
            else -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
                tertiary = ArrayList<Any?>()
            }
        }
    }

    constructor(seed: Int, scope: CoroutineScope) {
        variant = 16
        primary = scope
        val state = MutableStateFlow(t5.b.h(seed, scope))
        secondary = state
        val flowBlock = x1_2(this, null)
        tertiary = channelFlow(flowBlock).stateIn(
            scope,
            SharingStarted.Eagerly,
            state.value.value
        )
    }

    constructor(variant: Int, flag: Boolean) {
        this.variant = variant
    }

    // Variant 8 captures a location once, at construction. When context is null or the s1_2 flag
    // is set, no query is made and the last location cached in the companion is reused.
    constructor(context: Context?, settings: f6.e) {
        variant = 8
        primary = settings
        if (context != null && !(com.appodeal.ads.s1_2.b.a.g as AtomicBoolean).get()) {
            var location: Location? = null
            // A checkPermission result of 0 is PERMISSION_GRANTED. Either the fine or the coarse
            // grant is enough.
            if (context.checkPermission(
                    "android.permission.ACCESS_FINE_LOCATION",
                    android.os.Process.myPid(), android.os.Process.myUid()
                ) == 0 ||
                context.checkPermission(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    android.os.Process.myPid(), android.os.Process.myUid()
                ) == 0
            ) {
                // The LocationManager is held weakly in o2_2.i, so it is fetched again only after
                // the cached reference has been cleared.
                val cached = o2_2.i
                val locationManager: LocationManager?
                if (cached != null && cached.get() != null) {
                    locationManager = o2_2.i.get() as LocationManager?
                } else {
                    locationManager = context.getSystemService("location") as LocationManager?
                    o2_2.i = WeakReference(locationManager)
                }
                val provider: String?
                if (Build.VERSION.SDK_INT >= 33)
                    provider = "fused" else
                    provider = locationManager!!.getBestProvider(Criteria(), false)
                if (provider != null) {
                    var message = "failed to retrieve GPS location: device has no GPS provider"
                    // The default message covers IllegalArgumentException. A SecurityException
                    // swaps in the permission message. Either way, location stays null.
                    try {
                        location = locationManager!!.getLastKnownLocation(provider)
                    } catch (exception: SecurityException) {
                        message = "failed to retrieve GPS location: permission not granted"
                        Log.log("SDK", "Location", message)
                    } catch (exception: IllegalArgumentException) {
                        Log.log("SDK", "Location", message)
                    }
                }
            }
            secondary = location
            // The shared cache is only overwritten with a non-null fix, so a failed lookup keeps
            // the previous one.
            if (location != null) {
                lastKnownLocation = location
            }
        } else {
            secondary = lastKnownLocation
        }
        // This is 1 when a location is held and 0 otherwise. getDeviceLocationType() reports it.
        tertiary = if (secondary as Location? != null) 1 else 0
    }

    constructor(ad: UnifiedAd, adParams: UnifiedAdParams, unifiedAdCallback: UnifiedAdCallback, variant: Int) {
        this.variant = variant
        tertiary = ad
        primary = adParams
        secondary = unifiedAdCallback
    }

    constructor(bannerAdCallback: UnifiedBannerCallback, bannerView: MBBannerView?, bannerSize: BannerSize?) {
        variant = 7
        primary = bannerAdCallback
        secondary = bannerView
        tertiary = bannerSize
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, variant: Int) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(
        metricsRequest: com.moloco.sdk.acm.http.j_2,
        metricsDAO: com.moloco.sdk.acm.db.i_2,
        hints: io.sentry.hints.j_2?,
        headers: com.moloco.sdk.acm.http.a_2,
    ) {
        variant = 12
        primary = metricsRequest
        secondary = metricsDAO
        tertiary = headers
    }

    constructor(
        connectivityService: com.moloco.sdk.internal.services.x_2,
        errorReportingService: com.moloco.sdk.internal.error.b,
        httpClient: oc.f_2,
    ) {
        variant = 14
        primary = connectivityService
        secondary = errorReportingService
        tertiary = httpClient
    }

    constructor(first: List<*>?, second: List<*>?) {
        variant = 15
        val vastTracker: m2_2 = n2_2.a()
        primary = first
        secondary = second
        tertiary = vastTracker
    }

    // This instance is registered as the handler before the channel is stored. Calls on
    // "appodeal_flutter/consent_manager" arrive at onMethodCall.
    constructor(plugin: com.appodeal.appodeal_flutter.o_2?, flutterPluginBinding: bc.a_2) {
        variant = 11
        primary = plugin
        val channel = fc.o_2(flutterPluginBinding.b, "appodeal_flutter/consent_manager")
        channel.b(this)
        secondary = channel
    }

    constructor(destination: l2.i_2?, encoding: i2.c?, transport: o6.l?, runtime: l2.q_2?) {
        variant = 29
        primary = destination
        secondary = encoding
        tertiary = runtime
    }

    // The channel name and codec stored here are used by close() and by h() in the wrapping
    // instance.
    constructor(messenger: fc.f_2?) {
        variant = 23
        val codec = fc.s_2.a
        primary = messenger
        secondary = "de.ffuf.in_app_update/stateEvents"
        tertiary = codec
    }

    constructor(extractorsFactory: c3.h?) {
        variant = 0
        primary = extractorsFactory
    }

    constructor(messenger: b5.p_2?, flutterJNI: FlutterJNI?) {
        variant = 19
        val messageHandler = a5.f_2(this, 18)
        val channel = o6.p_2(messenger, "flutter/accessibility", fc.r_2.a, null)
        primary = channel
        channel.Q(messageHandler)
        secondary = flutterJNI
    }

    // Variant 22: owner supplies the codec, and secondary holds the active event sink, null while
    // none is listening.
    constructor(owner: MultiDispatcher?, streamHandler: va.e?) {
        variant = 22
        tertiary = owner
        secondary = AtomicReference<Any?>(null)
        primary = streamHandler
    }

    constructor(options: io.sentry.android.core.x_2?) {
        variant = 26
        primary = options
        secondary = null
        tertiary = null
    }

    constructor(options: io.sentry.android.core.x_2?, bytes: ByteArray?) {
        variant = 26
        primary = options
        secondary = bytes
        tertiary = null
    }

    // Variant 25 reads lines from reader and serves pendingLines first. tertiary holds the
    // lookahead.
    constructor(pendingLines: ArrayDeque<*>?, reader: BufferedReader?) {
        variant = 25
        secondary = pendingLines
        primary = reader
    }

    // On Android, mapLibraryName("flutter") gives "libflutter.so", which is resolved inside the
    // app's private "lib" directory.
    fun getNativeLibraryFile(context: Context): File {
        secondary as io.sentry.hints.j_2
        val libraryName = System.mapLibraryName("flutter")
        return File(context.getDir("lib", 0), libraryName)
    }

    // This consumes the lookahead filled by hasNextLine(). It throws NoSuchElementException when
    // nothing is left.
    @Throws(IOException::class)
    fun nextLine(): String {
        if (!hasNextLine()) throw NoSuchElementException()
        val line = tertiary as String
        tertiary = null
        return line
    }

    companion object {
        @JvmField
        var lastKnownLocation: Location? = null

        @JvmStatic
        fun formatLog(message: String, vararg args: Any?) {
            String.format(Locale.US, message, *args)
        }

        @JvmStatic
        fun downloadMedia(
            owner: MultiDispatcher,
            url: String,
            callback: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2,
        ): Any? {
            val builder = wc.d_2()
            t5.b.W(builder, url)
            uc.q0_2.a(builder, af.w0_2(owner, 16))
            builder.b(ad.v_2.b)
            return xc.j_2(builder, owner.tertiary as oc.f_2).b(callback)
        }
    }

    // tertiary is a one-line lookahead. Lines queued in secondary are served first, exactly as
    // stored, even when blank. Lines from the reader are trimmed, and blank ones are skipped.
    @Throws(IOException::class)
    public fun hasNextLine(): Boolean {
        if (tertiary as String? != null) return true
        val queue = secondary as ArrayDeque<String>
        if (!queue.isEmpty()) {
            val line = queue.poll()!!
            tertiary = line
            return true
        }
        var trimmed: String
        do {
            val line = (primary as BufferedReader).readLine()
            // At end of input tertiary is left null, so later calls read again and keep returning
            // false.
            tertiary = line
            if (line == null) return false
            trimmed = line.trim()
            tertiary = trimmed
        } while (trimmed.isEmpty())
        return true
    }

    // The input is rewrapped at position on every call. Once an extractor is stored in secondary,
    // later calls only update tertiary and skip both selection and c(handler).
    @Throws(UnrecognizedInputFormatException::class)
    fun selectExtractor(
        input: a5.n_2, uri: Uri, responseHeaders: Map<String, List<String>>,
        position: Long, length: Long, handler: ExtractorOutput,
    ) {
        val extractorInput = c3.g(input, position, length)
        tertiary = extractorInput
        if (secondary as c3.j_2? != null) return
        val factory = primary as c3.h
        // Candidate order: the format guessed from the first Content-Type value, then the URI
        // format if it differs, then the remaining entries of the 16-entry default order. A format
        // of -1 is not added by the two guesses. If both guesses give the same format, it is added
        // once.
        val extractors = synchronized(factory) {
            val defaultOrder = c3.h.b
            val formatKeyInferringExtractors = ArrayList<c3.j_2>(16)
            val contentTypes = responseHeaders["Content-Type"]
            val guessedContainerFormat = FileTypes.inferFileTypeFromMimeType(
                if (contentTypes != null && !contentTypes.isEmpty()) contentTypes[0] else null,
            )
            if (guessedContainerFormat != -1) {
                factory.a(guessedContainerFormat, formatKeyInferringExtractors)
            }
            val uriInferredFormat = FileTypes.inferFileTypeFromUri(uri)
            if (uriInferredFormat != -1 && uriInferredFormat != guessedContainerFormat) {
                factory.a(uriInferredFormat, formatKeyInferringExtractors)
            }
            for (i in 0 until 16) {
                val format = defaultOrder[i]
                if (format != guessedContainerFormat && format != uriInferredFormat) {
                    factory.a(format, formatKeyInferringExtractors)
                }
            }
            formatKeyInferringExtractors.toTypedArray()
        }
        // A single candidate is used without sniffing. An empty list also enters this branch and
        // throws with an empty name list.
        if (extractors.size != 1) {
            // Sniff each candidate in turn until one recognizes the stream.
            for (extractor in extractors) {
                try {
                    if (extractor.a(extractorInput)) {
                        secondary = extractor
                        break
                    }
                } catch (exception: EOFException) {
                    // The stream ended while sniffing; try the next candidate.
                } finally {
                    Assertions.checkState(secondary as c3.j_2? != null || extractorInput.d == position)
                    extractorInput.f = 0
                }
            }
            // An example message is "None of the available extractors (A, B) could read the
            // stream.", listing the candidates in the order tried.
            if (secondary as c3.j_2? == null) {
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                val message = StringBuilder("None of the available extractors (")
                    .append(names.toString())
                    .append(") could read the stream.")
                    .toString()
                throw UnrecognizedInputFormatException(message, null, false, 1)
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as c3.j_2).c(handler)
    }

    // The event is built from this instance's destination, encoding and runtime. The send itself
    // runs later on the scheduler's executor, not on the calling thread.
    fun sendEvent(event: i2.a_2) {
        val item = io.sentry.f1(18)
        val baseDestination = primary as l2.i_2
        val encoding = secondary as i2.c
        val runtime = tertiary as l2.q_2
        val priority = i2.d_2.DEFAULT
        // A destination without a backend name fails here with NullPointerException before
        // anything is scheduled.
        val backendName = baseDestination.a ?: throw NullPointerException("Null backendName")
        val destination = l2.i_2(backendName, baseDestination.b, priority)
        val message = b5.r_2()
        message.a = HashMap()
        message.e_3 = runtime.a.time
        message.f = runtime.b.time
        message.b_3 = "FCM_CLIENT_EVENT_LOGGING"
        val payload = event.a
        val encoder: MultiDispatcher = o6.o_2.a

        val os = ByteArrayOutputStream()

        // If encoding throws IOException, the bytes written so far are still wrapped and sent.
        try {
            encoder.encode(payload, os)
        } catch (exception: IOException) {
        }

        message.d = l2.k(encoding, os.toByteArray())
        message.c = null
        val eventInternal = message.k()

        val scheduler = runtime.c as q2.a_2
        val task = org.bidon.vungle.impl.c(scheduler, destination, item, eventInternal)
        scheduler.b.execute(task)
    }

    // A null sink passes null to the messenger. A non-null sink is wrapped in a variant 22
    // instance whose tertiary points back here, so h() can reach the codec.
    fun close(eventSink: va.e?) {
        val eventChannel = if (eventSink != null) MultiDispatcher(this, eventSink) else null
        (primary as fc.f_2).a(secondary as String, eventChannel)
    }

    // Variant 10 reports the view as shown. Every other variant schedules the publisher task with
    // the stored bid.
    override fun a() {
        when (variant) {
            10 -> {
                Log.debug("ViewAdRenderer", "VisibilityTracker", "onViewShown")
                val controller: d7 = (primary as g6_2).g
                val ad = secondary as com.appodeal.ads.k0
                val adUnit = tertiary as u7_2
                controller.u(ad, adUnit, null)
            }
            else -> {
                val publisher = primary as com.moloco.sdk.internal.publisher.s_2
                val bid = tertiary as com.moloco.sdk.internal.ortb.model.d_2
                val listener = secondary as com.moloco.sdk.internal.publisher.x_2
                val task = com.moloco.sdk.internal.publisher.n_2(publisher, listener, bid, null)
                publisher.g.launch(block = task)
            }
        }
    }

    override fun b() {
        Log.debug("ViewAdRenderer", "VisibilityTracker", "onViewTrackingFinished")
        val controller: d7 = (primary as g6_2).g
        val ad = secondary as com.appodeal.ads.k0
        val adUnit = tertiary as u7_2
        controller.q(ad, adUnit, null)
    }

    // A missing key returns null instead of 0. A value stored as Int is widened, so a stored 7
    // reads back as 7L.
    override fun c(key: String, record: kc.g): Long? {
        val sharedPreferences = getPreferences(record)
        if (!sharedPreferences.contains(key)) return null
        return try {
            sharedPreferences.getLong(key, 0L)
        } catch (e: ClassCastException) {
            sharedPreferences.getInt(key, 0).toLong()
        }
    }

    override fun closeFullScreen(mBridgeIds: MBridgeIds?) = Unit

    override fun d(key: String, value: String?, record: kc.g) {
        getPreferences(record).edit().putString(key, value).apply()
    }

    // The prefix ending in "!" must be tested first, because every string that carries it also
    // starts with the shorter prefix. Only that form returns the raw string.
    override fun e(key: String, record: kc.g): kc.o0_2? {
        val sharedPreferences = getPreferences(record)
        if (!sharedPreferences.contains(key)) return null
        val encodedString = sharedPreferences.getString(key, "")!!
        return when {
            encodedString.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu!", false) ->
                kc.o0_2(
                    encodedString,
                    kc.m0_2.JSON_ENCODED,
                )

            encodedString.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu", false) ->
                kc.o0_2(
                    null,
                    kc.m0_2.PLATFORM_ENCODED,
                )

            else -> kc.o0_2(
                null,
                kc.m0_2.UNEXPECTED_STRING,
            )
        }
    }

    // Matching keys are collected first and removed afterwards through one editor. A null key list
    // passes null to kc.l0_2.b.
    override fun f(keys: List<String>?, record: kc.g) {
        val sharedPreferences = getPreferences(record)
        val editor = sharedPreferences.edit()
        val allSharedPreferences: Map<String, *> = sharedPreferences.all
        val newKeys: MutableList<String> = ArrayList()
        for (key in allSharedPreferences.keys) {
            val value = allSharedPreferences[key]
            if (kc.l0_2.b(key, value, if (keys != null) keys.toSet() else null)) {
                newKeys.add(key)
            }
        }
        for (key in newKeys) {
            editor.remove(key)
        }
        editor.apply()
    }

    override fun g(key: String, value: String?, record: kc.g) {
        getPreferences(record).edit().putString(key, value).apply()
    }

    // The captured location is reported only while the permission handler allows it. The same
    // holds for the location type below.
    override fun getDeviceLocation(): Location? {
        val permissionHandler = primary as f6.e
        return if (permissionHandler.canSendLocation()) {
            secondary as Location?
        } else {
            null
        }
    }

    override fun getDeviceLocationType(): Int? {
        val permissionHandler = primary as f6.e
        return if (permissionHandler.canSendLocationType()) {
            tertiary as Int?
        } else {
            null
        }
    }

    // This handles the stream protocol for a variant 22 instance. The codec comes from the owning
    // variant 23 instance.
    override fun h(message: ByteBuffer, callback: xb.f_2) {
        val owner = tertiary as MultiDispatcher
        val method: String = (owner.tertiary as fc.s_2).a(message).a
        val isListen = method == "listen"
        val activeSink = secondary as AtomicReference<Any?>
        val codec = owner.tertiary as fc.s_2
        val streamHandler = primary as va.e
        // "listen" replaces any active sink. The handler is cleared first, and errors from
        // clearing are ignored. If attaching fails, the sink is reset to null and an error
        // envelope is returned.
        if (isListen) {
            val eventSink = fc.g(this)
            if (activeSink.getAndSet(eventSink) as fc.g? != null) {
                try {
                    streamHandler.d = null
                } catch (ee: RuntimeException) {
                }
            }
            try {
                streamHandler.d = eventSink
                callback.a(codec.d(null))
            } catch (ee: RuntimeException) {
                activeSink.set(null)
                callback.a(codec.c("error", ee.message, null))
            }
        } else if (method == "cancel") {
            // "cancel" without an active sink replies with an error rather than succeeding.
            if (activeSink.getAndSet(null) as fc.g? != null) {
                try {
                    streamHandler.d = null
                    callback.a(codec.d(null))
                } catch (ee: RuntimeException) {
                    callback.a(codec.c("error", ee.message, null))
                }
            } else {
                callback.a(codec.c("error", "No active stream to cancel", null))
            }
        } else {
            // Any other method gets a null reply.
            callback.a(null)
        }
    }

    override fun i(key: String, record: kc.g): Boolean? {
        val sharedPreferences = getPreferences(record)
        return if (sharedPreferences.contains(key)) {
            // The default true is never returned, because contains() was checked first.
            sharedPreferences.getBoolean(key, true)
        } else null
    }

    override fun j(key: String, value: Long, record: kc.g) {
        getPreferences(record).edit().putLong(key, value).apply()
    }

    override fun k(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2) {
        val publisher = primary as com.moloco.sdk.internal.publisher.s_2
        val task = com.moloco.sdk.internal.publisher.p_2(
            publisher,
            secondary as com.moloco.sdk.internal.publisher.x_2,
            error,
            null
        )
        publisher.g.launch(block = task)
    }

    // Doubles are stored as strings: this fixed prefix followed by the value's toString(). For
    // example, 1.5 is stored as the prefix plus "1.5".
    override fun l(key: String, value: Double, record: kc.g) {
        getPreferences(record).edit().putString(
            key,
            "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu$value"
        ).apply()
    }

    // LinkedHashMap keeps the preferences' iteration order in the returned key list.
    override fun m(allowList: List<String>?, record: kc.g): List<String> {
        val allSharedPreferences: Map<String, *> = getPreferences(record).all
        val nonProfilePreferences: LinkedHashMap<String, Any?> = LinkedHashMap()
        for (entry in allSharedPreferences.entries) {
            if (kc.l0_2.b(entry.key, entry.value, if (allowList != null) allowList.toSet() else null)) {
                nonProfilePreferences[entry.key] = entry.value
            }
        }
        return nonProfilePreferences.keys.toList()
    }

    override fun n(allowList: List<String>?, record: kc.g): Map<String, Any> {
        val allSharedPreferences: Map<String, *> = getPreferences(record).all
        val nonProfileValues: MutableMap<String, Any> = HashMap()
        for (entry in allSharedPreferences.entries) {
            if (kc.l0_2.b(entry.key, entry.value, if (allowList != null) allowList.toSet() else null)) {
                val value = entry.value
                // Null values are left out of the map entirely.
                if (value != null) {
                    val decodedValue = kc.l0_2.c(value, tertiary as com.appodeal.ads.utils.reflection.a_2)
                    nonProfileValues[entry.key] = decodedValue as Any
                }
            }
        }
        return nonProfileValues
    }

    // Only values with the plain list prefix that b() writes are decoded. Values with the "!"
    // form, missing keys and other strings all give null.
    override fun o(key: String, record: kc.g): ArrayList<String>? {
        val sharedPreferences = getPreferences(record)
        var converted: ArrayList<String>? = null
        if (sharedPreferences.contains(key)) {
            val encodedString = sharedPreferences.getString(key, "")!!
            if (encodedString.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu", false) &&
                !encodedString.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu!", false)
            ) {
                val list = kc.l0_2.c(
                    sharedPreferences.getString(key, ""),
                    tertiary as com.appodeal.ads.utils.reflection.a_2
                ) as List<*>?
                if (list != null) {
                    converted = ArrayList()
                    // Items that are not strings are dropped. For example, a stored ["a", 3] reads
                    // back as ["a"].
                    for (item in list) {
                        if (item is String) {
                            converted.add(item)
                        }
                    }
                }
            }
        }
        return converted
    }

    // Without a captured fix, the latitude falls back to f6_2.a().f. That fallback may itself be
    // null.
    override fun obtainLatitude(): Float? {
        val permissionHandler = primary as f6.e
        if (!permissionHandler.canSendLocation()) return null
        val location = secondary as Location?
        return if (location != null) location.latitude.toFloat() else f6_2.a().f
    }

    // A Location with provider "unknown" is built only when both coordinates are available.
    override fun obtainLocation(): Location? {
        val permissionHandler = primary as f6.e
        if (!permissionHandler.canSendLocation()) return null
        val userLatitude: Float? = obtainLatitude()
        if (userLatitude != null) {
            val userLongitude: Float? = obtainLongitude()
            if (userLongitude != null) {
                val location = Location("unknown")
                location.latitude = userLatitude.toDouble()
                location.longitude = userLongitude.toDouble()
                return location
            }
        }
        return null
    }

    override fun obtainLongitude(): Float? {
        val permissionHandler = primary as f6.e
        if (!permissionHandler.canSendLocation()) return null
        val location = secondary as Location?
        return if (location != null) location.longitude.toFloat() else f6_2.a().g
    }

    override fun onClick(mBridgeIds: MBridgeIds?) {
        (primary as UnifiedBannerCallback).onAdClicked()
    }

    override fun onCloseBanner(mBridgeIds: MBridgeIds?) = Unit

    override fun onLeaveApp(mBridgeIds: MBridgeIds?) = Unit

    // Every MBridge load failure is reported as NoFill after the hint is printed.
    override fun onLoadFailed(mBridgeIds: MBridgeIds?, mBridgeErrHint: String?) {
        val callback: UnifiedAdCallback = primary as UnifiedBannerCallback
        callback.printError(mBridgeErrHint, null)
        callback.onAdLoadFailed(LoadingError.NoFill)
    }

    override fun onLoadSuccessed(mBridgeIds: MBridgeIds?) {
        val height = (tertiary as BannerSize).height
        (primary as UnifiedBannerCallback).onAdLoaded(secondary as MBBannerView?, height)
    }

    override fun onLogImpression(mBridgeIds: MBridgeIds?) = Unit

    // Every handled method replies success through ec.k, even when the consent form is missing.
    override fun onMethodCall(method: fc.l, result: fc.n_2) {
        val plugin = primary as com.appodeal.appodeal_flutter.o_2
        when (method.a) {
            "revoke" -> {
                // The activity reference is preferred. If both weak references are cleared, this
                // throws IllegalArgumentException.
                val context: Context = (plugin.a.get() as Activity?)
                    ?: (plugin.b.get() as Context?)
                    ?: throw IllegalArgumentException("Required value was null.")
                ConsentManager.revoke(context)
                (result as ec.k).a(null)
            }

            "load" -> {
                val activity = plugin.a()
                // appKey and tagForUnderAgeOfConsent are required. A missing or null entry makes
                // the non-null cast throw.
                val params = method.b as Map<*, *>
                ConsentManager.requestConsentInfoUpdate(
                    ConsentUpdateRequestParameters(
                        activity,
                        params["appKey"] as String,
                        params["tagForUnderAgeOfConsent"] as Boolean,
                        "appodeal",
                        Appodeal.getVersion()
                    ),
                    com.appodeal.appodeal_flutter.k(this, activity, 0)
                )
                (result as ec.k).a(null)
            }

            "show" -> {
                // Without a loaded form, a dismissal carrying an error is sent back over the
                // channel instead of showing anything.
                val form = tertiary as ConsentForm?
                if (form == null) {
                    (secondary as fc.o_2).a(
                        "onConsentFormDismissed",
                        mapOf(Pair("error", "Consent form is not loaded")),
                        null
                    )
                } else {
                    form.show(plugin.a(), com.appodeal.appodeal_flutter.j_2(this, 0))
                }
                (result as ec.k).a(null)
            }

            "loadAndShowIfRequired" -> {
                val activity = plugin.a()
                val params = method.b as Map<*, *>
                ConsentManager.requestConsentInfoUpdate(
                    ConsentUpdateRequestParameters(
                        activity,
                        params["appKey"] as String,
                        params["tagForUnderAgeOfConsent"] as Boolean,
                        "appodeal",
                        Appodeal.getVersion()
                    ),
                    com.appodeal.appodeal_flutter.k(this, activity, 1)
                )
                (result as ec.k).a(null)
            }

            else -> (result as ec.k).b()
        }
    }

    override fun p(key: String, record: kc.g): String? {
        val sharedPreferences = getPreferences(record)
        return if (sharedPreferences.contains(key)) sharedPreferences.getString(key, "") else null
    }

    override fun q(key: String, value: Boolean, record: kc.g) {
        getPreferences(record).edit().putBoolean(key, value).apply()
    }

    override fun r(key: String, record: kc.g): Double? {
        val sharedPreferences = getPreferences(record)
        if (!sharedPreferences.contains(key)) return null
        val encodedString = sharedPreferences.getString(key, "")
        // Absent keys give null. A present value must decode to a Double, or the cast throws.
        return kc.l0_2.c(encodedString, tertiary as com.appodeal.ads.utils.reflection.a_2) as Double
    }

    // The copy is always a variant 9 instance, whatever this variant is. The lists are copied
    // shallowly, and a null source list leaves the new one empty.
    fun copy(): MultiDispatcher {
        val newTuple = MultiDispatcher(9)
        val primary1 = primary as ArrayList<Any?>?
        val newPrimary = newTuple.primary as ArrayList<Any?>
        if (primary1 != null) {
            newPrimary.clear()
            newPrimary.addAll(primary1)
        }
        val secondary1 = secondary as ArrayList<Any?>?
        val newSecondary = newTuple.secondary as ArrayList<Any?>
        if (secondary1 != null) {
            newSecondary.clear()
            newSecondary.addAll(secondary1)
        }
        val newTertiary = newTuple.tertiary as ArrayList<Any?>
        val tertiary1 = tertiary as ArrayList<Any?>?
        if (tertiary1 != null) {
            newTertiary.clear()
            newTertiary.addAll(tertiary1)
        }
        return newTuple
    }

    override fun showFullScreen(mBridgeIds: MBridgeIds?) = Unit

    // Stored events are read inside a database transaction, converted, and posted in one request.
    // The request is sent even when both lists are empty.
    suspend fun requestAndPurge(): Result<String> {
        val dao = secondary as com.moloco.sdk.acm.db.i_2
        val readEvents = com.ironsource.sdk.controller.a0_2(dao, 2) as suspend () -> List<com.moloco.sdk.acm.db.c>
        val events = dao.a.withTransaction(readEvents)
        com.moloco.sdk.acm.services.f_2.f("RequestAndPurgeDB", events.size.toString() + " events processed.")
        val timerEvents = ArrayList<PostMetricsRequest.TimerEvent>()
        val countEvents = ArrayList<PostMetricsRequest.CountEvent>()
        for (eventEntity in events) {
            // Events older than 720 seconds are dropped.
            if (System.currentTimeMillis() - eventEntity.c >= 720L * 1000) {
                continue
            }
            val value = eventEntity.e
            val tags = eventEntity.f
            val name = eventEntity.b
            when (com.moloco.sdk.acm.eventprocessing.b.a[o.f_2.b(eventEntity.d)]) {
                1 -> {
                    val metric: f5_2 = PostMetricsRequest.CountEvent.newBuilder()
                    metric.c(name)
                    metric.a(tags)
                    if (value != null) {
                        // Count values are truncated. For example, 3.9 becomes 3.
                        metric.b(value.toLong().toInt())
                    }
                    countEvents.add(metric.build())
                }
                2 -> {
                    val metric: h5_2 = PostMetricsRequest.TimerEvent.newBuilder()
                    metric.c(name)
                    metric.a(tags)
                    if (value != null) {
                        metric.b(value.toLong())
                    }
                    timerEvents.add(metric.build())
                }
                else -> {}
            }
        }
        val request = com.moloco.sdk.acm.http.f_2(countEvents, timerEvents)
        val result = (primary as com.moloco.sdk.acm.http.j_2).b(request, tertiary as com.moloco.sdk.acm.http.a_2)
        if (result.isSuccess) {
            com.moloco.sdk.acm.services.f_2.f("RequestAndPurgeDB", "Request Success")
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            com.moloco.sdk.acm.services.f_2.c("RequestAndPurgeDB", "Request failure: " + error.message, 12)
        }
        return result
    }

    // A null storage name selects the default shared preferences. Any other name opens a private
    // file of that name.
    fun getPreferences(record: kc.g): SharedPreferences {
        val storageName = record.a

        val context = secondary as Context
        return if (storageName == null) {
            PreferenceManager.getDefaultSharedPreferences(context)
        } else {
            context.getSharedPreferences(
                storageName,
                Context.MODE_PRIVATE
            )
        }
    }

    fun dispatchSemanticsAction(nodeId: Int, action: io.flutter.view.f_2) {
        (secondary as FlutterJNI).dispatchSemanticsAction(nodeId, action)
    }

    fun dispatchSemanticsAction(nodeId: Int, action: io.flutter.view.f_2, args: Serializable?) {
        (secondary as FlutterJNI).dispatchSemanticsAction(nodeId, action, args)
    }

    // Encoders are looked up by the value's exact runtime class, so a subclass without its own
    // entry throws a6.b.
    @Throws(IOException::class)
    fun encode(value: Any, stream: ByteArrayOutputStream) {
        val valueEncoders = secondary as HashMap<*, *>
        val objectEncoders = primary as HashMap<*, *>
        val fallbackEncoder = tertiary as c6.a_2
        val context = d6.f_2(stream, objectEncoders, valueEncoders, fallbackEncoder)
        val encoder = objectEncoders[value.javaClass] as a6.d_2<Any>?
            ?: throw a6.b("No encoder for " + value.javaClass.toString())
        encoder.a(value, context)
    }

    // This returns -1 until selectExtractor() has wrapped an input.
    fun getPosition(): Long {
        val extractorInput = tertiary as c3.g?
        return if (extractorInput != null) extractorInput.d else -1L
    }

    override fun zza(): Any {
        val first = (primary as g5.c).zza()
        val second = (secondary as g5.c).zza() as f5.d_2
        val context = ((tertiary as a5.f_2).b_3 as com.appodeal.ads.h0).a
        return f5.f_2(first as f5.k, second, context)
    }

    // Lists are stored as the list prefix followed by the JSON from a_2.j. o() and e() recognise
    // this form.
    @Throws(IOException::class)
    override fun b(key: String, value: List<*>, record: kc.g) {
        val encodedList = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" +
            ((tertiary as com.appodeal.ads.utils.reflection.a_2).j(value) as String)
        getPreferences(record).edit().putString(key, encodedList).apply()
    }

    override fun a(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c) {
        val publisher = primary as com.moloco.sdk.internal.publisher.s_2
        val task = com.moloco.sdk.internal.publisher.o_2(
            publisher,
            secondary as com.moloco.sdk.internal.publisher.x_2,
            internalError,
            null
        )
        publisher.g.launch(block = task)
    }
}
