// Stand-in for the Amazon ad load block of the Appodeal AppLovin MAX adapter: answers (size, no error).
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

import com.amazon.device.ads.DTBAdSize
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class d_2(private val size: DTBAdSize, c: Continuation<*>?) : (CoroutineScope, Continuation<Pair<*, *>>) -> Any? {
    override fun invoke(scope: CoroutineScope, c: Continuation<Pair<*, *>>): Any? = Pair(size, null)
}
