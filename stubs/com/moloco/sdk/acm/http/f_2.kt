// Stand-in for the Moloco SDK's metrics upload request.
package com.moloco.sdk.acm.http

import com.moloco.sdk.MetricsRequest.PostMetricsRequest.CountEvent
import com.moloco.sdk.MetricsRequest.PostMetricsRequest.TimerEvent

data class f_2(val a: List<CountEvent>, val b: List<TimerEvent>)
