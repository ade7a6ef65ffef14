// Stand-in for the Appodeal SDK's ad network.
package com.appodeal.ads

import com.appodeal.ads.modules.common.internal.adtype.AdType

class AdNetwork(val name: String?, val adapterVersion: String?, val version: String?, val adTypes: List<AdType>)
