/*
 * Runs one deferred task per instance, picked by an integer opcode, with a receiver and one
 * argument stored at construction. run casts target and argument to the types that opcode expects
 * and forwards them, so a caller that pairs an opcode with the wrong objects gets a
 * ClassCastException when the task runs. Opcodes 0 to 16 hand off to media playback, download and
 * ad-rendering helpers. The remaining cases do Sentry work: sending an envelope to Spotlight,
 * registering integrations under a lock, fetching the Choreographer, capturing a replay frame, and
 * writing scope cache files. Nothing is kept between runs except the three constructor values.
 */
package io.bidmachine.media3.exoplayer.hls.playlist

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Choreographer
import io.bidmachine.media3.common.AdPlaybackState
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.hls.i_2
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.media3.exoplayer.offline.DownloadService
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource
import io.bidmachine.media3.exoplayer.source.q_2
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.media3.extractor.SeekMap
import io.bidmachine.media3.ui.PlayerView
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.model.PrivacySheetParams
import io.sentry.SpotlightIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.core.internal.util.p_2
import io.sentry.android.core.k
import io.sentry.android.replay.w_2
import io.sentry.b4_2
import io.sentry.c5_2
import io.sentry.g
import io.sentry.g0
import io.sentry.n3_2
import io.sentry.o_2
import io.sentry.protocol.e0_2
import io.sentry.protocol.t_2
import io.sentry.s4_2
import io.sentry.u0_2
import io.sentry.util.m_2
import java.io.IOException
import java.util.zip.GZIPOutputStream

/**
 * Runs one of several deferred tasks, chosen by [opcode], with [target] as the receiver
 * and [argument] as its parameter.
 */
class c(
    val opcode: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Exactly one branch runs per call. Any opcode other than 0 to 28 falls to the else branch,
     * which treats the pair as a cache and a contexts object.
     */
    override fun run() {
        when (opcode) {
            // Opcodes 0 to 16 call a class-level function of the target's type and pass the target
            // first, so the receiver always comes before the argument.
            0 -> DefaultHlsPlaylistTracker.b.a(target as DefaultHlsPlaylistTracker.b, argument as Uri)
            1 -> DownloadHelper.g(target as DownloadHelper, argument as DownloadHelper.Callback)
            2 -> DownloadHelper.b(target as DownloadHelper, argument as IOException)
            3 -> DownloadService.a_2.a(target as DownloadService.a_2, argument as DownloadService)
            4 -> q_2.d(target as q_2, argument as SeekMap)
            5 -> AdsMediaSource.b.a(target as AdsMediaSource.b, argument as MediaSource.MediaPeriodId)
            6 -> AdsMediaSource.c.a(target as AdsMediaSource.c, argument as AdPlaybackState)
            7 -> BasePreloadManager.a(target as BasePreloadManager<*>, argument as MediaSource)
            8 -> PreloadMediaSource.b(target as PreloadMediaSource, argument as Timeline)
            9 -> VideoRendererEventListener.EventDispatcher.f(target as VideoRendererEventListener.EventDispatcher, argument as Exception)
            10 -> VideoRendererEventListener.EventDispatcher.c(target as VideoRendererEventListener.EventDispatcher, argument as String)
            11 -> VideoRendererEventListener.EventDispatcher.j(target as VideoRendererEventListener.EventDispatcher, argument as VideoSize)
            12 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, argument as SurfaceTexture)
            13 -> PlayerView.a(target as PlayerView, argument as Bitmap)
            14 -> FullScreenAd.l(target as FullScreenAd, argument as PrivacySheetParams)
            15 -> io.bidmachine.rendering.internal.adform.video.a_2.g(target as io.bidmachine.rendering.internal.adform.video.a_2, argument as String)
            16 -> io.bidmachine.rendering.internal.adform.video.a_2.b.a(target as io.bidmachine.rendering.internal.adform.video.a_2.b, argument as Uri)
            17 -> (target as o_2).c(argument as c5_2)
            // The argument's j method is given the target's configured shutdownTimeoutMillis, read
            // from field a of g0 when the task runs.
            18 -> (argument as u0_2).j((target as g0).a.shutdownTimeoutMillis)
            19 -> {
                val envelope = argument as n3_2

                val spotlight = target as SpotlightIntegration

                // The outer catch logs any setup failure as an error instead of letting it leave
                // run. This includes the missing-options IllegalArgumentException and failures
                // while opening the connection.
                try {
                    val options = spotlight.a
                    if (options == null) {
                        throw IllegalArgumentException("SentryOptions are required to send envelopes.")
                    }
                    // A configured spotlightConnectionUrl takes priority. Otherwise the value of
                    // m_2.a picks one of two fixed fallback URLs.
                    val spotlightUrl = if (options.spotlightConnectionUrl != null) {
                        options.spotlightConnectionUrl
                    } else if (m_2.a) {
                        "http://10.0.2.2:8969/stream"
                    } else {
                        "http://localhost:8969/stream"
                    }
                    val connection = SpotlightIntegration.e(spotlightUrl!!)
                    try {
                        // The envelope is serialized straight into a gzip stream that wraps the
                        // connection's output. The nested use blocks close the gzip stream first,
                        // which writes its trailer, and then the underlying output stream.
                        connection.outputStream.use {
                            GZIPOutputStream(it).use { gzip -> spotlight.a.serializer.b(envelope, gzip) }
                        }
                    } catch (e: Throwable) {
                        // A failed write is logged at ERROR and not rethrown, so the finally block
                        // still runs.
                        spotlight.b.a(b4_2.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", e)
                    } finally {
                        // The response code is read even after a failed write and logged at DEBUG.
                        // SpotlightIntegration.a(connection) comes last, so it runs on both the
                        // success and the failure path.
                        val responseCode = connection.responseCode
                        spotlight.b.h(b4_2.DEBUG, "Envelope sent to spotlight: %d", responseCode)
                        SpotlightIntegration.a(connection)
                    }
                } catch (e: Exception) {
                    spotlight.b.a(b4_2.ERROR, "An exception occurred while creating the connection to spotlight.", e)
                }
            }
            20 -> {
                val anrIntegration = target as AnrIntegration
                val options = argument as SentryAndroidOptions
                // The flag b is checked and registration is done while holding the lock on c.
                // Another holder of that lock therefore cannot interleave between the check and
                // the call.
                synchronized(anrIntegration.c) {
                    if (!anrIntegration.b) {
                        anrIntegration.a(options)
                    }
                }
            }
            21 -> {
                val breadcrumbsIntegration = target as SystemEventsBreadcrumbsIntegration
                val options = argument as s4_2
                synchronized(breadcrumbsIntegration.f) {
                    if (!breadcrumbsIntegration.e) {
                        // The s4_2 argument is narrowed to SentryAndroidOptions here, so a plain
                        // s4_2 would throw at this cast.
                        breadcrumbsIntegration.a(options as SentryAndroidOptions)
                    }
                }
            }
            22 -> {
                val collector = target as p_2

                try {
                    // Choreographer.getInstance throws on a thread without a Looper. In that case
                    // j keeps its previous value and the error is logged through the argument.
                    collector.j = Choreographer.getInstance()
                } catch (throwable: Throwable) {
                    (argument as k).a(b4_2.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", throwable)
                }
            }
            23 -> {
                val windowRecorder = target as w_2
                val rootView = argument as io.sentry.android.replay.viewhierarchy.e
                val bitmap = windowRecorder.i
                // The canvas draws into the recorder's bitmap i, using the matrix held by the lazy
                // field k. The matrix is created on first access.
                val canvas = Canvas(bitmap)
                canvas.setMatrix((windowRecorder.k as Lazy<*>).value as Matrix)
                // The root view is traversed with a callback built from the recorder and the
                // canvas. The bitmap is passed to e_3 only after the traversal returns.
                rootView.b(com.appodeal.ads.adapters.applovin_max.ext.a_2(13, windowRecorder, canvas))
                windowRecorder.e_3.o(bitmap)

                // Both flags change only after the bitmap has been handed off, n first and then l.
                windowRecorder.n.set(true)
                windowRecorder.l.set(false)
            }
            24 -> {
                val runnable = target as i_2
                val options = argument as s4_2

                try {
                    // Opcodes 24 and 25 share this pattern. Any Throwable from the wrapped task is
                    // logged with the task's name and is not thrown on to the executor.
                    runnable.run()
                } catch (t: Throwable) {
                    val taskName = "WindowRecorder.capture"
                    options.logger.a(b4_2.ERROR, "Failed to execute task $taskName", t)
                }
            }
            25 -> {
                val runnable = target as i_2
                val options = argument as s4_2

                try {
                    runnable.run()
                } catch (t: Throwable) {
                    val taskName = "ReplayIntegration.finalize_previous_replay"
                    options.logger.a(b4_2.ERROR, "Failed to execute task $taskName", t)
                }
            }
            // The replay object is written under the file name replay.json.
            26 -> (target as io.sentry.cache.i_2).k(argument as t_2, "replay.json")
            27 -> {
                val cache = target as io.sentry.cache.i_2
                val user = argument as e0_2?
                if (user == null) {
                    cache.h("user.json")
                } else {
                    cache.k(user, "user.json")
                }
            }
            28 -> {
                val breadcrumb = argument as g
                val cache = target as io.sentry.cache.i_2

                // The breadcrumb is appended to the queue returned by b_3.a(). Only an IOException
                // is caught and logged here, so other exceptions leave run.
                try {
                    (cache.b_3.a() as io.sentry.cache.tape.e<g>).e(breadcrumb)
                } catch (e: IOException) {
                    cache.a.logger.a(b4_2.ERROR, "Failed to add breadcrumb to file queue", e)
                }
            }
            else -> (target as io.sentry.cache.i_2).k(argument as io.sentry.protocol.c, "contexts.json")
        }
    }
}
