// Stand-in for the Smaato SDK's two-argument function interface.
package com.smaato.sdk.core.util.fi

fun interface BiFunction<T, U, R> {
    fun apply(t: T, u: U): R
}
