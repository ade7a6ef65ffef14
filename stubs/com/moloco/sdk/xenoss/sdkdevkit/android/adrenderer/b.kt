// Stand-in for the Moloco ad renderer's ad-show listener.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface b {
    fun a()
    fun a(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c)
    fun k(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2)
}
