// Stand-in for ExoPlayer's RtspRequest under its shrunk name.
package j4

import android.net.Uri

class y_2(@JvmField val a: Uri?, @JvmField val b: Int, @JvmField val c: n_2, @JvmField val d: String)
