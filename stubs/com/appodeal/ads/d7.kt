// Stand-in for the Appodeal SDK's ad-type controller that takes visibility events.
package com.appodeal.ads

open class d7 {
    open fun u(ad: k0, adUnit: u7_2, extra: Any?) = Unit
    open fun q(ad: k0, adUnit: u7_2, extra: Any?) = Unit
}
