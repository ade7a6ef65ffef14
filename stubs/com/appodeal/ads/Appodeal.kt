// Stand-in for the Appodeal SDK's entry object.
package com.appodeal.ads

object Appodeal {
    fun getVersion(): String = "3.0.0"
}
