// Stand-in for Firebase messaging's configured payload encoder (encoders registered by class).
package o6

import app.bridge.MultiDispatcher

object o_2 {
    // The client event payload, as text, is written as UTF-8.
    @JvmField val a = MultiDispatcher(
        hashMapOf<Class<*>, a6.d_2<*>>(String::class.java to a6.d_2<String> { v, c -> c.a.write(v.toByteArray()) }),
        HashMap<Class<*>, Any>(), c6.a_2(), 29
    )
}
