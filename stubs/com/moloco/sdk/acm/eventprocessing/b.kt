// Stand-in for the Moloco SDK's event-type mapping: type 0 is a count (1), type 1 a timer (2).
package com.moloco.sdk.acm.eventprocessing

object b {
    @JvmField val a = intArrayOf(1, 2)
}
