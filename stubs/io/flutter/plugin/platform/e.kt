// Stand-in for the Flutter embedding's system-UI visibility listener; records the last visibility.
package io.flutter.plugin.platform

import android.view.View
import common.PlatformDelegate

class e(delegate: PlatformDelegate, decorView: View) : View.OnSystemUiVisibilityChangeListener {
    var visibility: Int? = null

    override fun onSystemUiVisibilityChange(visibility: Int) {
        this.visibility = visibility
    }
}
