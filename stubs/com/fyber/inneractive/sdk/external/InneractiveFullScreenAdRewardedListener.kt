// Stand-in for the Fyber SDK's rewarded-ad listener.
package com.fyber.inneractive.sdk.external

interface InneractiveFullScreenAdRewardedListener {
    fun onAdRewarded(spot: InneractiveAdSpot)
}
