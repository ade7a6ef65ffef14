// Stand-in for the Appodeal Flutter plugin: weak references to the current Activity and the app Context.
package com.appodeal.appodeal_flutter

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

class o_2(activity: Activity?, context: Context?) {
    @JvmField
    val a = WeakReference(activity)

    @JvmField
    val b = WeakReference(context)

    fun a(): Activity = a.get()!!
}
