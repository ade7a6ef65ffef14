// Stand-in for the Moloco SDK's countdown state: c.a is the finished one.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

open class c {
    companion object {
        @JvmField
        val a = c()
    }
}
