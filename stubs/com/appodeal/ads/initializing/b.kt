// Stand-in for the Appodeal SDK's registered network entry.
package com.appodeal.ads.initializing

import com.appodeal.ads.AdNetworkBuilder
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.utils.session.o_2

class b(val a: f_2, builder: AdNetworkBuilder, store: o_2) {
    val d = mutableSetOf<AdType>()
    val f = lazy { builder.build() }
    val e = lazy { f.value.adTypes }
}
