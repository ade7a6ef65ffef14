// Stand-in for the Appodeal SDK's user settings (fallback coordinates).
package com.appodeal.ads

class f6_2 {
    @JvmField var f: Float? = null
    @JvmField var g: Float? = null

    companion object {
        private val i = f6_2()
        fun a() = i
    }
}
