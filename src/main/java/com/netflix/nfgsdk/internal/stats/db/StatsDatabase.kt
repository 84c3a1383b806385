/*
 * Room database with the single Stat table, exposing its DAO.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Stat::class], version = 3)
abstract class StatsDatabase : RoomDatabase() {
    abstract fun statDao(): StatDao
}
