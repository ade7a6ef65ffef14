// Stand-in for ExoPlayer's RtspClient state under its shrunk name.
package j4

import android.util.SparseArray

class m_2(@JvmField val c: String, @JvmField val m: b_2?, @JvmField val j: String?, @JvmField val i: s_2) {
    @JvmField
    var k: String? = null

    @JvmField
    val f = SparseArray<y_2>()

    @JvmField
    var a: a4.q0_2? = null

    companion object {
        fun e(client: m_2, error: a4.q0_2) {
            client.a = error
        }
    }
}
