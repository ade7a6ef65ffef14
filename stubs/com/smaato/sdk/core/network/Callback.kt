// Stand-in for the Smaato SDK's network callback.
package com.smaato.sdk.core.network

interface Callback {
    fun onResponse(call: Call, response: Response)
    fun onFailure(call: Call, exception: Exception)
}
