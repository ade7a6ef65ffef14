// Stand-in for Kotlin's EmptyCoroutineContext holder.
package ud

object h {
    @JvmField val a: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
