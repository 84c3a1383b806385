/*
 * Room entity for one stored stat, keyed by uniqueKey and grouped by profileGuid; retries and
 * firstSyncTimestamp start at zero and are changed through the DAO's updateRetries.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Data class for representation of stats.
 */
@Entity
data class Stat(
        @PrimaryKey val uniqueKey: String,
        val profileGuid: String,
        @ColumnInfo(name="stat_name") val name: String,
        @ColumnInfo(name="stat_value") val value: Long,
        @ColumnInfo(name="stat_timestamp") val timestamp: Long,
        @ColumnInfo(name="stat_retries") var retries: Int = 0,
        @ColumnInfo(name = "first_sync_timestamp") val firstSyncTimestamp: Long = 0

) {
    /**
     * Renders every column as one pipe-separated table row.
     */
    override fun toString(): String {
        return "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries | $firstSyncTimestamp |"
    }
}
