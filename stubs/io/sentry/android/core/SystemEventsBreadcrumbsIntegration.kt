// Stand-in for Sentry Android's system events breadcrumbs integration.
package io.sentry.android.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.sentry.b4_2

class SystemEventsBreadcrumbsIntegration(private val context: Context, private val actions: List<String>) {
    val f = Any()
    var e = false
    var receiver: BroadcastReceiver? = null
    val events = ArrayList<String?>()

    fun a(options: SentryAndroidOptions) {
        if (receiver != null) return
        val r = object : BroadcastReceiver() {
            // Records only the action; Sentry's receiver turns each broadcast into a breadcrumb.
            override fun onReceive(c: Context, intent: Intent) { events.add(intent.action) }
        }
        receiver = r
        context.registerReceiver(r, IntentFilter().apply { actions.forEach(::addAction) }, Context.RECEIVER_EXPORTED)
        options.logger.h(b4_2.DEBUG, "SystemEventsBreadcrumbsIntegration installed.")
    }
}
