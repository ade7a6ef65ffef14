// Stand-in for the Mintegral SDK's campaign.
package com.mbridge.msdk.out

open class Campaign
