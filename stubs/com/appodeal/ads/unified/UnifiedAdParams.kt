// Stand-in for the Appodeal SDK's unified ad parameters.
package com.appodeal.ads.unified

interface UnifiedAdParams
