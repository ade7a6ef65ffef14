// Stand-in for the Appodeal SDK's available-network description.
package com.appodeal.ads.initializing

data class d_2(val name: String?, val adapterVersion: String?, val version: String?)
