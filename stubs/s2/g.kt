// Stand-in for Firebase transport's SQLiteEventStore: the events database that the maintenance tasks run on.
package s2

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64

class g(context: Context, @JvmField val b: Clock, @JvmField val d: Config) : c, d_2 {
    interface Clock {
        val time: Long
    }

    class Config(@JvmField val d: Long)

    fun interface Mapper {
        fun a(cursor: Cursor): Any?
    }

    /**
     * A null name gives an in-memory database, so events are lost when it closes; Firebase's store
     * uses a named file with versioned migrations.
     */
    private val helper = object : SQLiteOpenHelper(context, null, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)")
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER)")
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)")
            db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(b.time))
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun d(): SQLiteDatabase = helper.writableDatabase

    // Adds count to the dropped events of logSource for that reason.
    fun l(count: Int, reason: o2.c, logSource: String?) {
        d().execSQL(
            "INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT(log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
            arrayOf(logSource, reason.ordinal, count)
        )
    }

    // Stores the event under its transport context, adding the context when it is new.
    fun persist(context: l2.i_2, event: b5.r_2): Long {
        val db = d()
        val extras = context.b?.let { Base64.encodeToString(it, Base64.DEFAULT) }
        val args = arrayOf(context.a, context.c.ordinal.toString(), extras ?: "")
        val contextId = db.rawQuery(
            "SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND ifnull(extras, '') = ?", args
        ).use { if (it.moveToFirst()) it.getLong(0) else null } ?: db.insert("transport_contexts", null, ContentValues().apply {
            put("backend_name", context.a)
            put("priority", context.c.ordinal)
            put("extras", extras)
        })
        return db.insert("events", null, ContentValues().apply {
            put("context_id", contextId)
            put("transport_name", event.b_3)
            put("timestamp_ms", event.e_3)
            put("uptime_ms", event.f)
            put("payload", event.d?.b)
            put("code", event.c)
        })
    }

    companion object {
        @JvmStatic
        fun o(cursor: Cursor, mapper: Mapper): Any? = cursor.use { mapper.a(it) }
    }
}
