/*
 * Drives two method channels of MainActivity by sending JSON calls from the Dart side. Each test
 * checks both the direct reply and any messages the activity sends back. A reply of "[null]" is a
 * success with no value, a null reply means the method is not handled, and a list starting with
 * "error" followed by a message is a rejection. The consent channel is tested through load, show
 * and revoke against the static ConsentManager flag. The update channel is tested for listen
 * placing a sink in updateEvents.d and cancel removing it.
 */
package app.bridge

import com.appodeal.consent.ConsentManager
import com.infinitewallpapers.wallpapers.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginChannelsTest {
    /**
     * JUnit creates one instance per test method, so every test gets a freshly built activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val consent = "appodeal_flutter/consent_manager"
    private val events = "de.ffuf.in_app_update/stateEvents"
    private val args = """{"appKey":"k","tagForUnderAgeOfConsent":false}"""
    private val dismissed = """{"method":"onConsentFormDismissed","args":null}"""

    private fun send(ch: String, method: String, a: String = "null") =
        activity.messenger.sendFromDart(ch, """{"method":"$method","args":$a}""")

    /**
     * Returns the payloads sent to Dart since the last call and then clears the log, so each
     * assertion sees only the messages caused by the step just before it.
     */
    private fun sent() = activity.messenger.sentToDart.map { it.second }.also { activity.messenger.sentToDart.clear() }

    @Test
    fun consentLoadShowRevoke() {
        // load replies at once and sends no event; only show reports onConsentFormDismissed.
        assertEquals("[null]", send(consent, "load", args))
        assertEquals(listOf<String>(), sent())
        assertEquals("[null]", send(consent, "show"))
        assertEquals(listOf(dismissed), sent())
        assertTrue(ConsentManager.consentGiven)
        // revoke clears consentGiven. loadAndShowIfRequired then both loads and shows the form,
        // which sets it again.
        assertEquals("[null]", send(consent, "revoke"))
        assertFalse(ConsentManager.consentGiven)
        assertEquals("[null]", send(consent, "loadAndShowIfRequired", args))
        assertEquals(listOf(dismissed), sent())
        assertTrue(ConsentManager.consentGiven)
    }

    @Test
    fun consentShowWithoutFormAndUnknown() {
        assertEquals("[null]", send(consent, "show"))
        // Showing before any load still replies with success, and the failure is carried in the
        // error argument of the dismissal event instead.
        assertEquals(listOf("""{"method":"onConsentFormDismissed","args":{"error":"Consent form is not loaded"}}"""), sent())
        assertNull(send(consent, "other"))
    }

    @Test
    fun updateEventsListenSendCancel() {
        assertEquals("[null]", send(events, "listen"))
        // Events pushed through the sink reach Dart wrapped in a one-element list.
        activity.updateEvents.d!!.a(mapOf("status" to 11))
        assertEquals(listOf("""[{"status":11}]"""), sent())
        assertEquals("[null]", send(events, "cancel"))
        assertNull(activity.updateEvents.d)
    }

    @Test
    fun updateEventsCancelWithoutListenAndOther() {
        // A cancel without an active listen answers with an error, and an unknown method gets no
        // reply. A later listen still installs a sink.
        assertEquals("""["error","No active stream to cancel",null]""", send(events, "cancel"))
        assertNull(send(events, "other"))
        assertNull(activity.updateEvents.d)
        send(events, "listen")
        assertNotNull(activity.updateEvents.d)
    }
}
