// Stand-in for ExoPlayer's Assertions and FileTypes helpers under their shrunk name.
package c5

import android.net.Uri
import com.google.android.exoplayer2.util.FileTypes

object b {
    fun A(mimeType: String?) = FileTypes.inferFileTypeFromMimeType(mimeType)

    fun B(uri: Uri) = FileTypes.inferFileTypeFromUri(uri)

    fun l(expression: Boolean) = check(expression)

    fun m(reference: Any?) = reference!!
}
