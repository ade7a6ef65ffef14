// Stand-in for the Moloco SDK's TimerEvent builder.
package com.moloco.sdk

class h5_2 {
    private var name = ""
    private var tags = listOf<String>()
    private var millis = 0L
    fun c(value: String) = apply { name = value }
    fun a(value: List<String>) = apply { tags = value }
    fun b(value: Long) = apply { millis = value }
    fun build() = MetricsRequest.PostMetricsRequest.TimerEvent(name, tags, millis)
}
