// Stand-in for BidMachine rendering's video ad form.
package io.bidmachine.rendering.internal.adform.video

import android.net.Uri

class a_2 {
    var text: String? = null

    class b {
        var uri: Uri? = null

        companion object {
            fun a(form: b, uri: Uri) { form.uri = uri }
        }
    }

    companion object {
        fun g(form: a_2, text: String) { form.text = text }
    }
}
