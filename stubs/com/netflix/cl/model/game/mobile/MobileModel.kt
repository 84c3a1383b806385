// Stand-in for the maker's client-side event log mobile game model values (com.netflix.cl.model.game.mobile).
package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.CLContext
import com.netflix.cl.model.game.StatItem

enum class AuthType { password, sso }

enum class CloudSaveWriteType { saveSlot, deleteSlot, resolveSlotLocal, resolveSlotRemote }

enum class CloudSaveReadType { readSlot, getSlotIds }

enum class CloudSaveRequestStatus { sent, received }

enum class SlotStatus { local, remote, conflict }

class StatDbRecord(
    private val firstSyncTimestamp: String?,
    private val stat: StatItem?,
    private val profileGuid: String?,
    private val retries: Long?,
) : CLContext()

class CloudSaveDbRecord(
    private val slotId: String?,
    private val dataSize: Double?,
    private val slotStatus: SlotStatus?,
    private val snapshotId: String?,
    private val requestUuid: String?,
    private val remoteTimestamp: String?,
) : CLContext()
