// Stand-in for the Appodeal Flutter plugin's form-dismissed listener: tells Dart over the consent channel.
package com.appodeal.appodeal_flutter

import app.bridge.MultiDispatcher
import com.appodeal.consent.ConsentForm

class j_2(private val dispatcher: MultiDispatcher, mode: Int) : ConsentForm.DismissListener {
    override fun onDismissed() = (dispatcher.secondary as fc.o_2).a("onConsentFormDismissed", null, null)
}
