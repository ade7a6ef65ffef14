// Stand-in for the Appodeal Mintegral adapter's network class and its builder.
package com.appodeal.ads.adapters.mintegral

import com.appodeal.ads.AdNetwork
import com.appodeal.ads.AdNetworkBuilder
import com.appodeal.ads.modules.common.internal.adtype.AdType

class MintegralNetwork {
    class builder : AdNetworkBuilder {
        override fun build() = AdNetwork("mintegral", "16.0.0.0", "16.0.0", listOf(AdType.Banner, AdType.Native))
    }
}
