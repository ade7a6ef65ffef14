// Stand-in for shrunk Kotlin helpers: a renderer's initial state flow and Ktor's url(String).
package t5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object b {
    fun h(seed: Int, scope: CoroutineScope): StateFlow<Any?> = MutableStateFlow(seed)

    fun W(builder: wc.d_2, url: String) {
        builder.a = url
    }
}
