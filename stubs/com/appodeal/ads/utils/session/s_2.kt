// Stand-in for the Appodeal SDK's background session save: stores into the interactor's o_2, if any.
package com.appodeal.ads.utils.session

import app.bridge2.MultiHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class s_2(private val interactor: MultiHandler, private val a: a_2, private val b: d_2, c: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, c: Continuation<Unit>): Any? {
        (interactor.delegate as? o_2)?.saved = a to b
        return Unit
    }
}
