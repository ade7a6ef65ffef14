// Stand-in for the Appodeal consent SDK's form: showing it gives consent and dismisses it.
package com.appodeal.consent

import android.app.Activity

class ConsentForm {
    fun interface DismissListener {
        fun onDismissed()
    }

    fun show(activity: Activity, listener: DismissListener) {
        ConsentManager.consentGiven = true
        listener.onDismissed()
    }
}
