// Stand-in for the Appodeal SDK's ad types.
package com.appodeal.ads.modules.common.internal.adtype

enum class AdType { Banner, Mrec, Interstitial, Video, Rewarded, Native }
