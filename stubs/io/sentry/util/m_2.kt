// Stand-in for Sentry's Platform check.
package io.sentry.util

class m_2 {
    companion object {
        val a = System.getProperty("java.vendor") == "The Android Project"
    }
}
