// Stand-in for Room's generated implementation of the Moloco metrics database.
package com.moloco.sdk.acm.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class MetricsDb_Impl : MetricsDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // Creates only events, without the room_master_table identity hash that Room's
                    // generated helper writes and checks; upgrades change nothing.
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                        "CREATE TABLE events(id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, " +
                            "ts INTEGER NOT NULL, type INTEGER NOT NULL, value REAL, tags TEXT NOT NULL)"
                    )
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                    override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, "events")
    override fun clearAllTables() = openHelper.writableDatabase.execSQL("DELETE FROM events")
}
