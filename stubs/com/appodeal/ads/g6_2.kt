// Stand-in for the Appodeal SDK's ad renderer holding its controller.
package com.appodeal.ads

class g6_2(@JvmField val g: d7)
