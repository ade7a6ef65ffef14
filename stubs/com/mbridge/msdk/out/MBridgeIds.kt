// Stand-in for the Mintegral SDK's placement ids.
package com.mbridge.msdk.out

class MBridgeIds
