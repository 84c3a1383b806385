/*
 * Wraps a Room database of save slots in suspend methods that mostly pass straight through to
 * SlotDao. openDatabase must run first, because it sets the lateinit database field that the lazy
 * dao and clear both read. Most results come back as return values. loadSlots is the exception: it
 * pushes its list to the optional callback.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.nfgsdk.internal.cloudsave.a.SlotCallback
import com.netflix.nfgsdk.internal.d.b.DatabaseEncryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class CloudSaveRepository(private val context: Context, private val callback: SlotCallback?) {
    private lateinit var cloudSaveDatabase: CloudSaveDatabase
    private val keyName = "cloud_save_encryption_key"
    private val keyHelper = DatabaseEncryptor(context, keyName)

    private val databaseName = "cloud_save_db"
    /**
     * Resolved on first use. Touching it before openDatabase throws, because cloudSaveDatabase is
     * still unset.
     */
    private val dao by lazy { cloudSaveDatabase.slotDao() }

    // Opens the database; an existing file is deleted first when no encryption key is present yet
    fun openDatabase() {
        if (!keyHelper.isKeyValid()) {
            // runBlocking blocks the caller until the old file is deleted, so the builder below
            // cannot reopen it.
            runBlocking(Dispatchers.IO) {
                context.deleteDatabase(databaseName)
            }

        }
        val builder = Room.databaseBuilder(
            context,
            CloudSaveDatabase::class.java,
            databaseName
        )
        cloudSaveDatabase = keyHelper.withEncryption(builder).build()

    }
    suspend fun getSlot(
        profileGuid: String?,
        slotId: String?,
        requestUuid: String?,
    ): Slot? {
        return dao.getSlot(profileGuid, slotId, requestUuid)
    }

    /**
     * A null slot throws at the !! before the DAO is reached. saveSlot behaves the same way.
     */
    suspend fun upsertSlot(slot: Slot?) {
        dao.upsertSlot(slot!!)
    }

    suspend fun saveSlot(slot: Slot?) {
        dao.upsertSlot(slot!!)
    }

    suspend fun findSlot(
        profileGuid: String?,
        slotId: String?,
        state: Int
    ): Slot? =
        dao.findSlot(profileGuid, slotId, state)
    suspend fun getSlotContent(
        profileGuid: String?,
        slotId: String?,
        state: Int
    ): String? =
        dao.getSlotContent(profileGuid, slotId, state)

    suspend fun getSlotIdsByState(
        profileGuid: String?,
        state: Int
    ): List<String> =
        dao.getSlotIdsByState(profileGuid, state)

    suspend fun deleteSlot(profileGuid: String?, slotId: String?) {
        dao.deleteSlot(profileGuid, slotId)
    }

    suspend fun markSlot(profileGuid: String?, slotId: String?, state: Int) {
        dao.markSlot(profileGuid, slotId, state)
    }

    suspend fun processSlots(profileGuid: String?) {

        val allSlots = dao.getSlotsByProfile(profileGuid)
        // Reads each slot's fields; the values are not used further
        for (slot in allSlots) {
            val slotId = slot.slotId
            val state = SlotState.fromOrdinal(slot.state)
            val requestUuid = slot.requestUuid

            // Keeps at most 10 characters. A 25-character content gives 10, a 4-character content
            // gives all 4, and null content gives null.
            val contentPreview = slot.content?.substring(0, minOf(slot.content!!.length, 10))
            val contentLength = slot.content?.length
            val snapshotName = slot.lastSnapshotId?.substringAfterLast("/")


            val remoteTimestamp = slot.remoteTimestamp

        }
    }

    suspend fun updateSlotContent(profileGuid: String?, slotId: String?, content: String?) {
        dao.updateSlotContent(profileGuid, slotId, content)
    }

    suspend fun updateSlotState(profileGuid: String?, slotId: String?, state: Int) {
        dao.updateSlotState(profileGuid, slotId, state)
    }

    /**
     * Keeps LOCAL and CONFLICT rows. Distinct is needed because one slot may have both. For
     * example, rows (A, REMOTE), (A, LOCAL) and (B, CONFLICT) give [A, B].
     */
    suspend fun getLocalSlotIds(profileGuid: String?): List<String> =
        dao.getSlotsByProfile(profileGuid).filter { it.state != SlotState.REMOTE.ordinal }
            .map { it.slotId }.distinct()


    suspend fun getSlotIds(profileGuid: String?): List<String> = dao.getSlotIds(profileGuid)

    /**
     * A null profile reads every row of every profile, where the profile query would have matched
     * nothing. If the callback is null, the list is dropped.
     */
    suspend fun loadSlots(profileGuid: String?) {
        val slots = when {
            profileGuid != null -> dao.getSlotsByProfile(profileGuid)
            else -> dao.getAllSlots()
        }
        callback?.onSlots(slots)
    }

    /**
     * Empties the slots table but leaves the database open. It also needs openDatabase to have run
     * first.
     */
    fun clear() {
        cloudSaveDatabase.clearAllTables()
    }

}
