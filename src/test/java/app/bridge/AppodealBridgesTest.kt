package app.bridge

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.appodeal.ads.*
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import java.lang.ref.WeakReference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppodealBridgesTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun md(deny: Boolean = false, ctx: Any? = app) =
        MultiDispatcher(ctx as android.content.Context?, f6.e().apply { a = !deny })

    @Test
    fun location() {
        o2_2.i = WeakReference<Any?>(null); MultiDispatcher.lastKnownLocation = null
        val fix = Location("fused").apply { latitude = 10.0; longitude = 20.0 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation("fused", fix)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val d = md()
        assertEquals(fix to 1, d.getDeviceLocation() to d.getDeviceLocationType())
        assertEquals(listOf(10f, 20f), listOf(d.obtainLatitude(), d.obtainLongitude()))
        assertEquals(20.0, d.obtainLocation()!!.longitude, 0.0)
        val off = md(deny = true)
        assertNull(off.getDeviceLocation() ?: off.getDeviceLocationType() ?: off.obtainLatitude() ?: off.obtainLocation())
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION)
        val none = md()
        assertEquals(null to 0, none.getDeviceLocation() to none.getDeviceLocationType())
        f6_2.a().f = 1f; f6_2.a().g = 2f
        assertEquals(listOf(1.0, 2.0), none.obtainLocation()!!.let { listOf(it.latitude, it.longitude) })
        f6_2.a().g = null
        assertNull(none.obtainLocation()); f6_2.a().f = null
        assertEquals(fix, md(ctx = null).getDeviceLocation())
        s1_2.b.a.g.set(true)
        try { assertEquals(fix, md().getDeviceLocation()) } finally { s1_2.b.a.g.set(false); MultiDispatcher.lastKnownLocation = null }
    }

    @Test
    fun visibility() {
        val ev = mutableListOf<Any>()
        val ad = k0(); val unit = u7_2()
        val d = MultiDispatcher(g6_2(object : d7() {
            override fun u(ad: k0, adUnit: u7_2, extra: Any?) { ev.addAll(listOf("shown", ad, adUnit)) }
            override fun q(ad: k0, adUnit: u7_2, extra: Any?) { ev.addAll(listOf("done", ad, adUnit)) }
        }), ad, unit, 10)
        d.a(); d.b()
        assertEquals(listOf("shown", ad, unit, "done", ad, unit), ev)
    }

    @Test
    fun banner() {
        val ev = mutableListOf<Any?>()
        val view = MBBannerView(app)
        val d = MultiDispatcher(object : UnifiedBannerCallback {
            override fun onAdLoaded(view: View?, height: Int) { ev.addAll(listOf(view, height)) }
            override fun printError(message: String?, code: Any?) { ev += message }
            override fun onAdLoadFailed(error: LoadingError) { ev += error }
            override fun onAdClicked() { ev += "click" }
        }, view, BannerSize(50))
        d.onCloseBanner(null); d.onLeaveApp(null); d.onLogImpression(null); d.showFullScreen(null); d.closeFullScreen(null)
        d.onLoadSuccessed(null); d.onLoadFailed(null, "hint"); d.onClick(null)
        assertEquals(listOf(view, 50, "hint", LoadingError.NoFill, "click"), ev)
    }
}
