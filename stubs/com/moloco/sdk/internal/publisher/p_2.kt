// Stand-in for the Moloco SDK's "show failed" task (a suspend lambda compiled into a class).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class p_2(publisher: s_2, private val listener: x_2, private val arg: a_2, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listener.b(arg)
}
