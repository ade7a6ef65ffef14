// Stand-in for the Moloco SDK's countdown state with the seconds left.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

data class d_2(val a: Int) : c()
