// Stand-in for the Mintegral SDK's media-view listener.
package com.mbridge.msdk.out

interface OnMBMediaViewListener {
    fun onEnterFullscreen()
    fun onExitFullscreen()
    fun onStartRedirection(campaign: Campaign?, tag: String?)
    fun onFinishRedirection(campaign: Campaign, tag: String?)
    fun onRedirectionFailed(campaign: Campaign?, tag: String?)
    fun onVideoAdClicked(campaign: Campaign?)
    fun onVideoStart()
}
