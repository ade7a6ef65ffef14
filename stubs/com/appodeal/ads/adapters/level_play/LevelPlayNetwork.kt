// Stand-in for the Appodeal LevelPlay adapter's network class and its builder.
package com.appodeal.ads.adapters.level_play

import com.appodeal.ads.AdNetwork
import com.appodeal.ads.AdNetworkBuilder
import com.appodeal.ads.modules.common.internal.adtype.AdType

class LevelPlayNetwork {
    class builder : AdNetworkBuilder {
        override fun build() = AdNetwork("level_play", "8.0.0.0", "8.0.0", listOf(AdType.Interstitial, AdType.Rewarded))
    }
}
