// Stand-in for the Appodeal consent SDK's update request.
package com.appodeal.consent

import android.app.Activity

class ConsentUpdateRequestParameters(
    activity: Activity,
    appKey: String,
    tagForUnderAgeOfConsent: Boolean,
    sdk: String,
    sdkVersion: String
)
