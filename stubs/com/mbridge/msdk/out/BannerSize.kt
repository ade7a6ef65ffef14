// Stand-in for the Mintegral SDK's banner size.
package com.mbridge.msdk.out

class BannerSize(val height: Int)
