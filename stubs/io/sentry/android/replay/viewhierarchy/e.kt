// Stand-in for Sentry replay's view hierarchy node.
package io.sentry.android.replay.viewhierarchy

import android.graphics.Rect

class e(val rect: Rect, val color: Int, val children: List<e> = emptyList()) {
    fun b(visit: (e) -> Boolean) {
        if (visit(this)) children.forEach { it.b(visit) }
    }
}
