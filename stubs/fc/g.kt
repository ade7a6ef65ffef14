// Stand-in for the Flutter embedding's event sink: events go to Dart while this sink is the active one.
package fc

import app.bridge.MultiDispatcher
import java.util.concurrent.atomic.AtomicReference

class g(private val owner: MultiDispatcher) {
    fun a(event: Any?) {
        if ((owner.secondary as AtomicReference<*>).get() !== this) return
        val channel = owner.tertiary as MultiDispatcher
        (channel.primary as f_2).send(channel.secondary as String, (channel.tertiary as s_2).d(event))
    }
}
