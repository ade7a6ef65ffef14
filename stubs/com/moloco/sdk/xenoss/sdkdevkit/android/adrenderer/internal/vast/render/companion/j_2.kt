// Stand-in for the Moloco SDK's countdown flow: each state the timer holds restarts a count down.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@OptIn(ExperimentalCoroutinesApi::class)
class j_2(timer: StateFlow<Any?>, label: Int) : Flow<Any?> by timer.flatMapLatest({ state ->
    (state as StateFlow<Any?>).flatMapLatest { seconds ->
        flow {
            for (left in seconds as Int downTo 1) {
                emit(d_2(left))
                delay(1000)
            }
            emit(c.a)
        }
    }
})
