/*
 * Room database over the Slot table, schema version 1, serving SlotDao.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Slot::class], version = 1)
abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun slotDao(): SlotDao

}
