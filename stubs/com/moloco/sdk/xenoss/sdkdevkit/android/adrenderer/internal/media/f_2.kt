// Stand-in for the Moloco media downloader's continuation: hands the HTTP response to a callback.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class f_2(private val a: (Result<Any?>) -> Unit) : Continuation<Any?> {
    override val context get() = EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) = a(result)
}
