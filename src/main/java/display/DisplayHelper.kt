package display

import app.bridge.Listener

interface DisplayHelper {
    fun register(listener: Listener)

    fun unregister()
}
