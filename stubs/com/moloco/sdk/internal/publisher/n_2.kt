// Stand-in for the Moloco SDK's "show succeeded" task (a suspend lambda compiled into a class).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.ortb.model.d_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class n_2(publisher: s_2, private val listener: x_2, private val arg: d_2, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listener.a(arg)
}
