// Stand-in for the Moloco SDK's metrics HTTP client: records each request instead of posting it.
package com.moloco.sdk.acm.http

open class j_2 {
    @JvmField val sent = ArrayList<f_2>()

    open fun b(request: f_2, headers: a_2): Result<String> {
        sent.add(request)
        return Result.success("")
    }
}
