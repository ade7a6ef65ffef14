// Stand-in for Ktor's HttpStatement: execute() runs the request off the caller's thread and resumes the caller.
package xc

import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class j_2(private val request: wc.d_2, private val client: oc.f_2) {
    fun b(callback: Continuation<Any?>): Any? {
        thread { callback.resumeWith(runCatching { client.a(request) }) }
        return COROUTINE_SUSPENDED
    }
}
