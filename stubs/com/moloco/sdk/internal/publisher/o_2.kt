// Stand-in for the Moloco SDK's "show failed (internal error)" task (a suspend lambda compiled into a class).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class o_2(publisher: s_2, private val listener: x_2, private val arg: c, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listener.b(arg)
}
