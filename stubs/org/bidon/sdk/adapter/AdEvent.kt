// Stand-in for the Bidon SDK's ad events.
package org.bidon.sdk.adapter

sealed class AdEvent {
    data class OnReward(val ad: Any, val reward: Any?) : AdEvent()
}
