// Stand-in for Sentry's LazyEvaluator.
package io.sentry.util

class LazyEvaluator<T>(f: () -> T) {
    private val v by lazy(f)

    fun a(): T = v
}
