// Stand-in for the Moloco SDK's stored metric event (d: 0 = count, 1 = timer).
package com.moloco.sdk.acm.db

data class c(val a: Long, val b: String, val c: Long, val d: Int, val e: Double?, val f: List<String>)
