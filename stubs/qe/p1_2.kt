// Stand-in for kotlinx.coroutines' MutableStateFlow implementation under its shrunk name.
package qe

import kotlinx.coroutines.flow.MutableStateFlow

class p1_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun j(expected: Any?, update: Any?) {
        if (expected == null) value = update else compareAndSet(expected, update)
    }
}
