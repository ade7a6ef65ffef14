// Stand-in for ExoPlayer's ListenerSet.Event under its shrunk name.
package c5

fun interface j_2<T> {
    fun invoke(listener: T)
}
