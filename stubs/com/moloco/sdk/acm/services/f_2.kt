// Stand-in for the Moloco SDK's metrics logger.
package com.moloco.sdk.acm.services

import android.util.Log

object f_2 {
    fun f(tag: String, message: String) { Log.i(tag, message) }
    fun c(tag: String, message: String, mask: Int) { Log.e(tag, message) }
}
