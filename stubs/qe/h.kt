// Stand-in for kotlinx.coroutines' channel-flow builder.
package qe

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

class h(block: suspend ProducerScope<Any?>.() -> Unit, context: CoroutineContext, capacity: Int, overflow: Int) :
    Flow<Any?> by channelFlow(block).buffer(capacity, BufferOverflow.entries[overflow]).flowOn(context)
