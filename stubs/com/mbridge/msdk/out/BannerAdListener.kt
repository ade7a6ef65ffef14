// Stand-in for the Mintegral SDK's banner listener.
package com.mbridge.msdk.out

interface BannerAdListener {
    fun onLoadFailed(mBridgeIds: MBridgeIds?, mBridgeErrHint: String?)
    fun onLoadSuccessed(mBridgeIds: MBridgeIds?)
    fun onLogImpression(mBridgeIds: MBridgeIds?)
    fun onClick(mBridgeIds: MBridgeIds?)
    fun onLeaveApp(mBridgeIds: MBridgeIds?)
    fun showFullScreen(mBridgeIds: MBridgeIds?)
    fun closeFullScreen(mBridgeIds: MBridgeIds?)
    fun onCloseBanner(mBridgeIds: MBridgeIds?)
}
