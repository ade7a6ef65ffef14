// Stand-in for the Bidon DT Exchange (Fyber) rewarded adapter; records the events it emits.
package org.bidon.dtexchange.impl

import org.bidon.sdk.adapter.AdEvent

class l {
    @JvmField
    val b = State()
    val events = ArrayList<AdEvent>()

    fun emitEvent(event: AdEvent) { events.add(event) }

    class State {
        var ad: Any? = null
    }
}
