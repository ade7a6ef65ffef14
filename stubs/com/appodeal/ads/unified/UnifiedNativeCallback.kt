// Stand-in for the Appodeal SDK's native ad callback.
package com.appodeal.ads.unified

interface UnifiedNativeCallback {
    fun onAdClicked()
}
