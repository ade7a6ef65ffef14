// Stand-in for the Appodeal SDK's ad network builder (adapters ship one as "<network class>$builder").
package com.appodeal.ads

fun interface AdNetworkBuilder {
    fun build(): AdNetwork
}
