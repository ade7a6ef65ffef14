// Stand-in for Firebase encoders' ObjectEncoder.
package a6

fun interface d_2<T> {
    fun a(value: T, context: d6.f_2)
}
