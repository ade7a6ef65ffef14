// Stand-in for the Moloco renderer's VAST tracker factory.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

object n2_2 {
    fun a() = m2_2()
}
