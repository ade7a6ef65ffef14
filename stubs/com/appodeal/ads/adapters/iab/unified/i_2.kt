// Stand-in for the Appodeal IAB adapter's unified ad: message 1 on its Handler carries updated params.
package com.appodeal.ads.adapters.iab.unified

import android.os.Handler
import android.os.Looper

class i_2 {
    @Volatile
    var a: Any? = null
    val e = Handler(Looper.getMainLooper()) { if (it.what == 1) a = it.obj; true }
}
