// Stand-in for the Moloco SDK's metrics protobuf messages.
package com.moloco.sdk

class MetricsRequest {
    class PostMetricsRequest {
        data class CountEvent(val name: String, val tags: List<String>, val count: Int) {
            companion object { fun newBuilder() = f5_2() }
        }

        data class TimerEvent(val name: String, val tags: List<String>, val elapsedMillis: Long) {
            companion object { fun newBuilder() = h5_2() }
        }
    }
}
