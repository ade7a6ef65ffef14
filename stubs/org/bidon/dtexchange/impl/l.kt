// Stand-in for the Bidon DT Exchange (Fyber) rewarded adapter; its events go out on a replaying flow.
package org.bidon.dtexchange.impl

import kotlinx.coroutines.flow.MutableSharedFlow
import org.bidon.sdk.adapter.AdEvent

class l {
    @JvmField
    val b = State()
    val adEvent = MutableSharedFlow<AdEvent>(replay = 64)
    val events: List<AdEvent> get() = adEvent.replayCache

    fun emitEvent(event: AdEvent) {
        adEvent.tryEmit(event)
    }

    class State {
        var ad: Any? = null
    }
}
