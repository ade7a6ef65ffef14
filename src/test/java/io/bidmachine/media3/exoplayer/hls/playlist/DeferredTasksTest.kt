/*
 * Checks that each index from 0 to 16, passed to c with a target and an argument, ends with that
 * argument at the expected place once the result is run. Plain targets record what they receive in
 * their own fields. The download callback and the video listener push into one shared list, so the
 * test can split the arguments into those two groups.
 */
package io.bidmachine.media3.exoplayer.hls.playlist

import android.graphics.*
import android.net.Uri
import io.bidmachine.media3.common.*
import io.bidmachine.media3.exoplayer.offline.*
import io.bidmachine.media3.exoplayer.source.*
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource
import io.bidmachine.media3.exoplayer.source.preload.*
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.media3.extractor.SeekMap
import io.bidmachine.media3.ui.PlayerView
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.internal.adform.video.a_2
import io.bidmachine.rendering.model.PrivacySheetParams
import java.io.IOException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeferredTasksTest {
    @Test
    fun opcodesCallTheirMembers() {
        val got = ArrayList<Any?>()
        val cb = object : DownloadHelper.Callback {
            override fun onPrepared(h: DownloadHelper) { got += h }
            override fun onPrepareError(h: DownloadHelper, e: IOException) { got += e }
        }
        val ed = VideoRendererEventListener.EventDispatcher(object : VideoRendererEventListener {
            override fun onVideoCodecError(e: Exception) { got += e }
            override fun onVideoDecoderReleased(n: String) { got += n }
            override fun onVideoSizeChanged(s: VideoSize) { got += s }
        })
        val uri = Uri.parse("a:b")
        val tr = DefaultHlsPlaylistTracker.b(); val dh = DownloadHelper().apply { callback = cb }
        val ds = DownloadService.a_2(); val per = q_2(); val ab = AdsMediaSource.b(); val ac = AdsMediaSource.c()
        val pm = BasePreloadManager<Any>(); val ps = PreloadMediaSource(); val sv = SphericalGLSurfaceView()
        val pv = PlayerView(); val fa = FullScreenAd(); val vf = a_2(); val vb = a_2.b()
        // args[i] pairs with targets[i], so the two lists must stay aligned index by index.
        val args = listOf<Any>(
            uri, cb, IOException(), DownloadService(), object : SeekMap {}, MediaSource.MediaPeriodId(), AdPlaybackState(),
            object : MediaSource {}, Timeline(), Exception(), "dec", VideoSize(), SurfaceTexture(0),
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), PrivacySheetParams(), "txt", Uri.parse("c:d")
        )
        val targets = listOf(tr, dh, dh, ds, per, ab, ac, pm, ps, ed, ed, ed, sv, pv, fa, vf, vb)
        for (i in 0..16) c(i, targets[i], args[i]).run()
        // Removing the callback object and everything the listeners received leaves the twelve
        // arguments that targets store in fields, in the same order.
        assertEquals(
            args - cb - got,
            listOf(tr.refreshed, ds.service, per.seekMap, ab.prepared, ac.state, pm.preloaded, ps.timeline,
                sv.surfaceTexture, pv.image, fa.privacySheet, vf.text, vb.uri)
        )
        // dh comes first, delivered through onPrepared for index 1, followed by the IOException
        // and the three video events.
        assertEquals(listOf(dh) + args.slice(listOf(2, 9, 10, 11)), got)
        // Index 13 with a target of the wrong type fails with ClassCastException rather than being
        // ignored.
        assertThrows(ClassCastException::class.java) { c(13, fa, args[13]).run() }
    }
}
