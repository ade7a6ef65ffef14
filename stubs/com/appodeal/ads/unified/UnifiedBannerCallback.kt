// Stand-in for the Appodeal SDK's banner callback.
package com.appodeal.ads.unified

import android.view.View

interface UnifiedBannerCallback : UnifiedAdCallback {
    fun onAdLoaded(view: View?, height: Int)
}
