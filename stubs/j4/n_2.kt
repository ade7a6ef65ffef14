// Stand-in for ExoPlayer's RtspHeaders under its shrunk name.
package j4

class n_2(builder: gc.a_2) {
    @JvmField
    val a = n5.p0_2(builder.a)

    fun c(name: String): String? = a.get(name).lastOrNull()
}
