// Stand-in for the Moloco SDK's full-screen ad publisher.
package com.moloco.sdk.internal.publisher

import kotlinx.coroutines.CoroutineScope

class s_2(@JvmField val g: CoroutineScope)
