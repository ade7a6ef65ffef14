// Stand-in for the Moloco SDK's CountEvent builder.
package com.moloco.sdk

class f5_2 {
    private var name = ""
    private var tags = listOf<String>()
    private var count = 0
    fun c(value: String) = apply { name = value }
    fun a(value: List<String>) = apply { tags = value }
    fun b(value: Int) = apply { count = value }
    fun build() = MetricsRequest.PostMetricsRequest.CountEvent(name, tags, count)
}
