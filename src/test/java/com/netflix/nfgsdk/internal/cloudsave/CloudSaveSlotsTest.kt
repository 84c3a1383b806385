package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.EventSender
import com.netflix.nfgsdk.internal.StandInProfiles
import com.netflix.nfgsdk.internal.cloudsave.b.NoConnectionError
import com.netflix.nfgsdk.internal.cloudsave.d.AuthFailureError as SlotDeleter
import com.netflix.nfgsdk.internal.cloudsave.d.NetworkError as SlotReader
import com.netflix.nfgsdk.internal.cloudsave.d.SnapshotFetcher
import com.netflix.nfgsdk.internal.cloudsave.d.SnapshotSaver
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveRepository
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/**
 * The slot operations and the encrypted slot DB against the stand-in server. (The CloudSave
 * implementation that joins them needs NetflixSdkImpl, which is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
class CloudSaveSlotsTest {
    private val server = StandInServer().start()
    private val userAgent = StandInProfiles.signedIn(server, "profile-1")

    @After
    fun stop() = server.stop()

    private suspend fun save(slotId: String, bytes: ByteArray, snapshotId: String?) =
        SnapshotSaver(slotId, snapshotId, NoConnectionError.NetworkError(bytes)!!, "uuid", userAgent).save()

    @Test
    fun twoSlotsSavedReadBackListedAndOneDeleted() = runBlocking {
        val first = byteArrayOf(0, 1, 2, -1, 127, -128)
        val second = "level 7, 1200 coins".toByteArray()
        val saved = save("slot-a", first, null)
        assertEquals(CloudSaveStatus.OK, saved.responseStatus)
        assertEquals(CloudSaveStatus.OK, save("slot-b", second, null).responseStatus)

        // The slot rows round-trip through the Room DB opened with the stored key.
        EventSender.values(RuntimeEnvironment.getApplication())
        val repository = CloudSaveRepository(RuntimeEnvironment.getApplication(), null).apply { openDatabase() }
        repository.upsertSlot(Slot("profile-1", "slot-a", saved.base64String, SlotState.REMOTE.ordinal, saved.currentSnapshotId, "uuid", saved.remoteTimestamp))
        assertEquals(saved.currentSnapshotId, repository.findSlot("profile-1", "slot-a", SlotState.REMOTE.ordinal)?.lastSnapshotId)

        val readA = SlotReader("slot-a", userAgent).AuthFailureError()
        val readB = SlotReader("slot-b", userAgent).AuthFailureError()
        assertEquals(CloudSaveStatus.OK, readA.responseStatus)
        assertArrayEquals(first, NoConnectionError.NetworkError(readA.base64String))
        assertArrayEquals(second, NoConnectionError.NetworkError(readB.base64String))
        assertEquals(listOf("slot-a", "slot-b"), SnapshotFetcher(userAgent).fetch().slotIds)

        val deleted = SlotDeleter("slot-a", readA.currentSnapshotId, "uuid", userAgent).NetworkError()
        assertEquals(CloudSaveStatus.OK, deleted.responseStatus)
        assertEquals(listOf("slot-b"), SnapshotFetcher(userAgent).fetch().slotIds)
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, SlotReader("slot-a", userAgent).AuthFailureError().responseStatus)
    }

    @Test
    fun staleSaveConflictsAndIsSettledOverTheRemoteSnapshot() = runBlocking {
        val first = save("slot", "one".toByteArray(), null)
        save("slot", "two".toByteArray(), first.currentSnapshotId)

        // A save over the first snapshot is stale: the answer carries the server's current snapshot.
        val conflict = save("slot", "three".toByteArray(), first.currentSnapshotId)
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, conflict.responseStatus)
        assertArrayEquals("two".toByteArray(), NoConnectionError.NetworkError(conflict.base64String))
        assertNotNull(conflict.currentSnapshotId)

        // Keeping the local data: it is saved again over the snapshot it collided with.
        assertEquals(CloudSaveStatus.OK, save("slot", "three".toByteArray(), conflict.currentSnapshotId).responseStatus)
        assertArrayEquals("three".toByteArray(), NoConnectionError.NetworkError(SlotReader("slot", userAgent).AuthFailureError().base64String))
    }

    @Test
    fun serverErrorsMapToStatuses() = runBlocking {
        val empty = save("", "x".toByteArray(), null)
        assertEquals(CloudSaveStatus.ERROR_VALIDATION, empty.responseStatus)
        assertNotNull(empty.errorDescription)
        assertEquals(CloudSaveStatus.ERROR_VALIDATION, SlotReader(" ", userAgent).AuthFailureError().responseStatus)
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, SlotDeleter("none", null, "uuid", userAgent).NetworkError().responseStatus)
        for (i in 0 until 10) {
            save("slot-$i", byteArrayOf(i.toByte()), null)
        }
        assertEquals(CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED, save("slot-10", byteArrayOf(1), null).responseStatus)
        assertEquals(CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED, save("slot-0", ByteArray(1 shl 20), null).responseStatus)
    }
}
