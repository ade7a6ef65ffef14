// Stand-in for media3's PlayerView.
package io.bidmachine.media3.ui

import android.graphics.Bitmap

class PlayerView {
    var image: Bitmap? = null

    companion object {
        fun a(view: PlayerView, bitmap: Bitmap) { view.image = bitmap }
    }
}
