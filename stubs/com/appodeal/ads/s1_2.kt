// Stand-in for the Appodeal SDK's global state (the skip-location-query flag).
package com.appodeal.ads

import java.util.concurrent.atomic.AtomicBoolean

object s1_2 {
    object b {
        object a {
            @JvmField val g = AtomicBoolean(false)
        }
    }
}
