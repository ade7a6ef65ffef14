// Stand-in for BidMachine rendering's FullScreenAd.
package io.bidmachine.rendering.ad.fullscreen

import io.bidmachine.rendering.model.PrivacySheetParams

class FullScreenAd {
    var privacySheet: PrivacySheetParams? = null

    companion object {
        fun l(ad: FullScreenAd, params: PrivacySheetParams) { ad.privacySheet = params }
    }
}
