// Stand-in for the Moloco SDK's countdown timer under its shrunk name.
package a4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class c(seconds: Int, scope: CoroutineScope) {
    @JvmField
    val b_3: Any? = scope

    @JvmField
    val c = qe.p1_2(t5.b.h(seconds, scope))

    @JvmField
    val d: StateFlow<Any?> = c
}
