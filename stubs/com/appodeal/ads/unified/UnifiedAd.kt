// Stand-in for the Appodeal SDK's unified ad base.
package com.appodeal.ads.unified

open class UnifiedAd
