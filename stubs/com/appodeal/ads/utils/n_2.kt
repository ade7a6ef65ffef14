// Stand-in for the Appodeal SDK's visibility-tracker listener.
package com.appodeal.ads.utils

interface n_2 {
    fun a()
    fun b()
}
