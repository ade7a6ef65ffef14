// Stand-in for the Amazon Publisher Services ad size.
package com.amazon.device.ads

class DTBAdSize(val width: Int, val height: Int, val slotUUID: String)
