// Stand-in for the Appodeal SDK's session store (in memory).
package com.appodeal.ads.utils.session

class o_2 {
    @Volatile
    var saved: Pair<a_2, d_2>? = null
}
