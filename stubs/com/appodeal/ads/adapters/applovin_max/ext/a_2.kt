// Stand-in for a lambda class of the Appodeal AppLovin MAX adapter; kind 13 draws a view node onto a canvas.
package com.appodeal.ads.adapters.applovin_max.ext

import android.graphics.Canvas
import android.graphics.Paint
import io.sentry.android.replay.viewhierarchy.e

class a_2(kind: Int, recorder: Any?, private val canvas: Any?) : (e) -> Boolean {
    override fun invoke(node: e): Boolean {
        (canvas as Canvas).drawRect(node.rect, Paint().apply { color = node.color })
        return true
    }
}
