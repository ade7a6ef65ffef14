// Stand-in for kotlinx.coroutines' flow helpers (MutableStateFlow, stateIn).
package qe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

object d1_2 {
    fun c(value: Any?) = p1_2(value)

    fun z(flow: Flow<*>, scope: se.e, started: n1_2, initial: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initial)
}
