// Stand-in for the Moloco SDK's metrics Room database.
package com.moloco.sdk.acm.db

import androidx.room.RoomDatabase

abstract class MetricsDb : RoomDatabase()
