// Stand-in for Sentry Android's frame metrics collector.
package io.sentry.android.core.internal.util

import android.view.Choreographer

class p_2 {
    var j: Choreographer? = null
}
