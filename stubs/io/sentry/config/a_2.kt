// Stand-in for the ad SDK's config helpers: ad type config names.
package io.sentry.config

import com.appodeal.ads.modules.common.internal.adtype.AdType

object a_2 {
    fun c0(x: Any?): Any? = x

    fun I(type: AdType) = type.name.lowercase()
}
