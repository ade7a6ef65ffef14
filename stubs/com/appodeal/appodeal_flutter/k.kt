// Stand-in for the Appodeal Flutter plugin's consent-update listener: loads the form; mode 1 also shows it.
package com.appodeal.appodeal_flutter

import android.app.Activity
import app.bridge.MultiDispatcher
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentManager

class k(private val dispatcher: MultiDispatcher, private val activity: Activity, private val mode: Int) :
    ConsentManager.UpdateListener {
    override fun onUpdated() {
        val form = ConsentForm()
        dispatcher.tertiary = form
        if (mode == 1) form.show(activity, j_2(dispatcher, 0))
    }
}
