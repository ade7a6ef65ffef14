// Stand-in for the Appodeal consent SDK's manager: no network, an update is answered at once.
package com.appodeal.consent

import android.content.Context

object ConsentManager {
    fun interface UpdateListener {
        fun onUpdated()
    }

    var consentGiven = false

    fun requestConsentInfoUpdate(parameters: ConsentUpdateRequestParameters, listener: UpdateListener) =
        listener.onUpdated()

    fun revoke(context: Context) {
        consentGiven = false
    }
}
