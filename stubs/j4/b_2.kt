// Stand-in for ExoPlayer's RtspAuthenticationInfo (Basic scheme) under its shrunk name.
package j4

import android.net.Uri
import java.util.Base64

class b_2 {
    fun d(userInfo: String?, uri: Uri?, method: Int): String? =
        "Basic " + Base64.getEncoder().encodeToString(userInfo!!.toByteArray())
}
