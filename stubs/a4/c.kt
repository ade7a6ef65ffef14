// Stand-in for the Moloco SDK's countdown timer under its shrunk name.
package a4

class c(seconds: Int, scope: se.e) {
    @JvmField
    val b_3: Any? = scope

    @JvmField
    val c = qe.p1_2(t5.b.h(seconds, scope))

    @JvmField
    val d: qe.y0_2 = c
}
