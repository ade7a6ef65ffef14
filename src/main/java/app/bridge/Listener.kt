package app.bridge

import android.view.Display

interface Listener {
    val owner: Any?
        get() = null

    fun onDisplayChanged(display: Display?) {}
}
