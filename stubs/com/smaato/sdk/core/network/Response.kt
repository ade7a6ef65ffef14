// Stand-in for the Smaato SDK's network response.
package com.smaato.sdk.core.network

fun interface Response {
    fun responseCode(): Int
}
