// Stand-in for the Moloco renderer's state producer block (a suspend lambda compiled into a class).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import app.bridge.MultiDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

// Sends the values of the state flow currently held in the dispatcher's state.
class x1_2(private val owner: MultiDispatcher, c: Continuation<*>?) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) =
        (owner.secondary as Flow<*>).collectLatest { (it as StateFlow<*>).collect { v -> scope.send(v) } }
}
