// Stand-in for the Moloco SDK's publisher ad-show listener.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.ortb.model.d_2

interface x_2 {
    fun a(bid: d_2)
    fun b(error: Any)
}
