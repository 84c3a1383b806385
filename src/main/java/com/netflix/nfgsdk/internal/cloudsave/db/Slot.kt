package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Entity

/**
 * Because state is part of the key, one slot holds one row per state, up to three.
 */
@Entity(tableName = "slots", primaryKeys = ["profileGuid", "slotId", "state"])
data class Slot(
    val profileGuid: String, // Unique identifier for the profile
    val slotId: String, // Unique identifier for the slot
    val content: String?, // Content of the slot
    val state: Int,
    val lastSnapshotId: String?,
    val requestUuid: String?,
    val remoteTimestamp: String?,

)
