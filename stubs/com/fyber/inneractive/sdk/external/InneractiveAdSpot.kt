// Stand-in for the Fyber SDK's ad spot.
package com.fyber.inneractive.sdk.external

class InneractiveAdSpot
