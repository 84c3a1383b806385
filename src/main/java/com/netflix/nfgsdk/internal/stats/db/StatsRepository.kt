/*
 * Wraps the stats database and its DAO for the rest of the stats code. Construction drops the
 * stored database when its encryption key is not valid, builds an encrypted Room database, and
 * logs a summary of all rows. Most methods pass straight to StatDao. insertAll and the single-stat
 * delete first log a snapshot, and update increments retries and stamps the first sync time.
 */
package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.nfgsdk.internal.d.b.DatabaseEncryptor
import com.netflix.nfgsdk.internal.stats.e.StatLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class StatsRepository(
        private val context: Context,
        private val logger: StatLogger?) {
    private val databaseName = "stats_db"
    private val keyName = "stats_encryption_key"
    /**
     * Manages the key stored under keyName, which decides whether the existing database file can
     * still be used.
     */
    private val encryption: DatabaseEncryptor = DatabaseEncryptor(context, keyName)

    private val statDao: StatDao

    init {
        // A database that can no longer be opened with the stored key is dropped before opening
        if (!encryption.isKeyValid()) {
            // Blocks the constructing thread until the file is deleted, so the builder below never
            // opens the stale file.
            runBlocking(Dispatchers.IO) {
                context.deleteDatabase(databaseName)
            }
        }

        val databaseBuilder = Room
                .databaseBuilder(context, StatsDatabase::class.java, databaseName)
        // The encryptor configures the builder before build, so the database is opened with the
        // current key.
        val database = encryption
                .withEncryption(databaseBuilder)
                .build()

        statDao = database.statDao()

        // Logs a summary of the stored stats during initialization
        runBlocking(Dispatchers.IO) {
            // A null profile selects every row in the table.
            notifyStats(null)
        }
    }


    // Logs the stored stats of one profile, or of all profiles when none is given.
    private fun notifyStats(profileGuid: String?) {
        val stats = if (profileGuid != null) {
            statDao.getStatsForProfile(profileGuid)
        } else {
            statDao.getAll()
        }

        logger?.logStatDbRecords(stats)
    }

    fun getStatsForProfile(profileGuid: String): List<Stat> {
        return this.statDao.getStatsForProfile(profileGuid)
    }

    fun insertAll(statList: List<Stat>) {
        // The snapshot is taken before inserting, so the logged records do not include statList.
        notifyStats(null)
        this.statDao.insertAll(statList)
    }

    fun insert(stat: Stat) {
        return this.statDao.insert(stat)
    }

    fun delete(stat: Stat): Int {
        // Logs the profile's rows before deleting, so the logged set still includes this stat.
        notifyStats(stat.profileGuid)
        return this.statDao.deleteStat(stat)
    }

    fun getLimitedStats(profileGuid: String): List<Stat> {
        // At most 25 rows of the profile are returned per call.
        return statDao.getStatsForProfileLimited(profileGuid, 25)
    }

    fun delete(stats: List<Stat>): Int = statDao.deleteStats(stats)

    fun getProfileGuids(): List<String> = statDao.getProfileGuids()

    fun getUniqueKeys(): List<String> {
        return this.statDao.getUniqueKeys()
    }

    fun update(stat: Stat) {
        // Zero marks a stat never synced; it gets the current time, while an existing timestamp is
        // kept, so a second failure keeps the first attempt's time.
        val firstSyncTimestamp = when (stat.firstSyncTimestamp) {
            0L -> com.netflix.nfgsdk.internal.stats.StatsUtils.now()
            else -> stat.firstSyncTimestamp
        }
        // Mutates the caller's object, so its retries match the stored row; e.g. 2 becomes 3 in
        // both.
        stat.retries = stat.retries + 1
        statDao.updateRetries(
                stat.uniqueKey,
                stat.retries,
                firstSyncTimestamp
        )
    }
}
