// Stand-in for the Appodeal SDK's unified ad callback.
package com.appodeal.ads.unified

import com.appodeal.ads.networking.LoadingError

interface UnifiedAdCallback {
    fun printError(message: String?, code: Any?)
    fun onAdLoadFailed(error: LoadingError)
    fun onAdClicked()
}
