// Stand-in for Firebase transport's client-metrics cursor mapper (compiled into this vendor package).
package com.applovin.impl

import android.database.Cursor
import app.wallpaper.channel.MetricsBuilder

// Kind 11: (log_source, reason, events_dropped_count) rows become, per log source, its (reason, count) pairs.
class g9_2(val store: Any?, val bySource: HashMap<Any?, Any?>, val builder: MetricsBuilder, val kind: Int) : s2.g.Mapper {
    override fun a(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val dropped = bySource.getOrPut(cursor.getString(0)) { ArrayList<Any?>() } as MutableList<Any?>
            dropped.add(o2.c.values()[cursor.getInt(1)] to cursor.getLong(2))
        }
        builder.logSourceMetrics.addAll(bySource.entries.map { it.key to it.value })
        return o2.a_2(builder.logSourceMetrics, builder.appNamespace)
    }
}
