// Stand-in for Firebase messaging's configured payload encoder (encoders registered by class).
package o6

import app.bridge.MultiDispatcher

object o_2 {
    @JvmField val a = MultiDispatcher(HashMap<Class<*>, a6.d_2<*>>(), HashMap<Class<*>, Any>(), c6.a_2(), 29)
}
