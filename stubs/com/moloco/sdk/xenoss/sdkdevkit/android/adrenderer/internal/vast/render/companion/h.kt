// Stand-in for the Moloco SDK's countdown renderer state holder.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import kotlinx.coroutines.flow.StateFlow

interface h {
    fun l(): StateFlow<Any?>

    fun reset()
}
