// Stand-in for the Moloco SDK's metrics event DAO, over a real in-memory Room database.
package com.moloco.sdk.acm.db

import android.content.ContentValues
import android.content.Context
import androidx.room.Room
import org.json.JSONArray

class i_2(context: Context) {
    @JvmField val a: MetricsDb = Room.inMemoryDatabaseBuilder(context, MetricsDb::class.java).build()
    private val db get() = a.openHelper.writableDatabase

    // Stores an event (the table assigns its id a).
    fun d(event: c) {
        db.insert("events", 0, ContentValues().apply {
            put("name", event.b); put("ts", event.c); put("type", event.d)
            put("value", event.e); put("tags", JSONArray(event.f).toString())
        })
    }

    fun b(): List<c> = db.query("SELECT * FROM events ORDER BY id").use { r ->
        generateSequence { if (r.moveToNext()) r else null }.map {
            val t = JSONArray(it.getString(5))
            c(it.getLong(0), it.getString(1), it.getLong(2), it.getInt(3),
                if (it.isNull(4)) null else it.getDouble(4), List(t.length()) { i -> t.getString(i) })
        }.toList()
    }

    fun c() {
        db.delete("events", null, null)
    }
}
