/*
 * Room DAO over the Stat table, used by StatsRepository for reading, writing and deleting rows.
 * Queries either scan the whole table or filter by profileGuid, and rows are identified by their
 * uniqueKey primary key.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room interface for database.
 *
 * SQL commands to read, insert, update and delete stats.
 */
@Dao
interface StatDao {
    @Query("SELECT uniqueKey FROM Stat")
    fun getUniqueKeys(): List<String>

    @Query("SELECT * FROM Stat")
    fun getAll(): List<Stat>

    /**
     * A limit of -1 is passed to LIMIT as NULL instead of as a row count; any other value is used
     * as the row cap.
     */
    @Query("SELECT * FROM Stat WHERE profileGuid = :profileGuid LIMIT CASE :limit WHEN -1 THEN NULL ELSE :limit END")
    fun getStatsForProfileLimited(profileGuid: String, limit: Int): List<Stat>

    /**
     * REPLACE means a stat whose uniqueKey already exists overwrites the stored row instead of
     * failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stats: List<Stat>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stat: Stat)

    @Query("SELECT * FROM Stat WHERE profileGuid = :profileGuid")
    fun getStatsForProfile(profileGuid: String): List<Stat>

    /**
     * Matches by primary key and returns how many rows were removed, so 0 means no stored row had
     * that uniqueKey.
     */
    @Delete
    fun deleteStat(stat: Stat): Int

    @Delete
    fun deleteStats(stats: List<Stat>): Int

    @Query("SELECT DISTINCT profileGuid FROM Stat")
    fun getProfileGuids(): List<String>

    /**
     * Changes only these two columns, leaving name, value and timestamp as stored; an unknown
     * uniqueKey updates nothing.
     */
    @Query("UPDATE Stat SET stat_retries = :retries, first_sync_timestamp = :firstSyncTimestamp WHERE uniqueKey = :uniqueKey")
    fun updateRetries(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)
}
