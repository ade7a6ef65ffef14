// Stand-in for the Appodeal SDK's static holder read for the kind-12 delegate.
package com.appodeal.ads

object b {
    var q: Any? = null
}
