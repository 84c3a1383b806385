/*
 * Declares the Room queries over the slots table that CloudSaveRepository calls. Rows are keyed by
 * profile, slot id and state, so one slot can hold a row per state. The delete and update queries
 * filter only by profile and slot id, so they touch every state row of that slot.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SlotDao {
    /**
     * A null profileGuid yields an empty list, because SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM slots WHERE profileGuid = :profileGuid")
    suspend fun getSlotsByProfile(profileGuid: String?): List<Slot>

    /**
     * For the same reason, a null requestUuid matches no row, and the result is null.
     */
    @Query("SELECT * FROM slots WHERE profileGuid = :profileGuid AND slotId = :slotId AND requestUuid = :requestUuid")
    suspend fun getSlot(profileGuid: String?, slotId: String?, requestUuid: String?): Slot?

    @Query("SELECT * FROM slots WHERE profileGuid = :profileGuid AND slotId = :slotId AND state = :state")
    suspend fun findSlot(
        profileGuid: String?,
        slotId: String?,
        state: Int
    ): Slot?

    @Query("SELECT content FROM slots WHERE profileGuid = :profileGuid AND slotId = :slotId  AND state = :state")
    suspend fun getSlotContent(
        profileGuid: String?,
        slotId: String?,
        state: Int
    ): String?

    @Query("SELECT slotId FROM slots WHERE profileGuid = :profileGuid AND state = :state")
    suspend fun getSlotIdsByState(
        profileGuid: String?,
        state: Int
    ): List<String>

    /**
     * REPLACE swaps out only the row with the same profile, slot id and state, so writing a LOCAL
     * row leaves REMOTE and CONFLICT rows untouched.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSlot(slot: Slot)

    @Query("DELETE FROM slots WHERE profileGuid = :profileGuid AND slotId = :slotId")
    suspend fun deleteSlot(profileGuid: String?, slotId: String?)

    @Query("""UPDATE slots
        SET state = :state
        WHERE profileGuid = :profileGuid AND slotId = :slotId""")
    suspend fun markSlot(profileGuid: String?, slotId: String?, state: Int)

    @Query("SELECT * FROM slots")
    suspend fun getAllSlots(): List<Slot>

    @Query("UPDATE slots SET content = :content WHERE profileGuid = :profileGuid AND slotId = :slotId")
    suspend fun updateSlotContent(profileGuid: String?, slotId: String?, content: String?)

    @Query("UPDATE slots SET state = :state WHERE profileGuid = :profileGuid AND slotId = :slotId")
    suspend fun updateSlotState(profileGuid: String?, slotId: String?, state: Int)

    /**
     * DISTINCT collapses a slot's several state rows into one id.
     */
    @Query("SELECT DISTINCT slotId FROM slots WHERE profileGuid = :profileGuid")
    suspend fun getSlotIds(profileGuid: String?): List<String>
}
