// Stand-in for shrunk Kotlin helpers: a renderer's initial state flow and Ktor's url(String).
package t5

import kotlinx.coroutines.flow.MutableStateFlow

object b {
    fun h(seed: Int, scope: se.e): qe.y0_2 = MutableStateFlow(seed)

    fun W(builder: wc.d_2, url: String) {
        builder.a = url
    }
}
