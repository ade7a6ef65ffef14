// Stand-in for Firebase transport's SynchronizationGuard.CriticalSection under its shrunk name.
package t2

fun interface b<T> {
    fun execute(): T
}
