// Stand-in for the Appodeal SDK's LocationManager cache.
package com.appodeal.ads

import java.lang.ref.WeakReference

object o2_2 {
    @JvmField var i: WeakReference<*> = WeakReference<Any?>(null)
}
