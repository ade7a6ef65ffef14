// Stand-in for the Appodeal SDK's context holder.
package com.appodeal.ads

import android.content.Context

class h0(@JvmField val a: Context)
