// Stand-in for Ktor's per-request timeout configuration; the stand-in client keeps its defaults.
package uc

object q0_2 {
    fun a(builder: wc.d_2, block: af.w0_2) {}
}
