/*
 * Drives the cloud-save API end to end through an SdkStart instance. Each test signs a profile in,
 * calls save, read, delete, list and resolve through the answer helper, and checks the status and
 * bytes that come back. The conflict test also opens the SDK's CloudSaveRepository directly and
 * rewrites a slot's synced row so the local copy is stale. The error test reads that repository to
 * see which rows a refused save left. Every call waits for its callback, so the steps run strictly
 * in order and each sees the server and database state the previous one left.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.nfgsdk.internal.SdkStart
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveRepository
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Cloud save as the game calls it, from the SDK's start, against the stand-in server's slots. */
@RunWith(RobolectricTestRunner::class)
class CloudSaveSlotsTest {
    private val start = SdkStart()
    private val cloudSave get() = start.sdk.cloudSave

    /**
     * Turns a callback-style API call into a direct return: the callback stores its argument,
     * SdkStart.until waits until it has, and the value is returned. The R : Any bound means a real
     * answer is never null, so null can mark "not answered yet".
     */
    private fun <R : Any> answer(call: ((R) -> Unit) -> Unit): R {
        var result: R? = null
        call { result = it }
        SdkStart.until { result != null }
        return result!!
    }

    private fun save(slotId: String, data: ByteArray) = answer<CloudSave.SaveSlotResult> { cloudSave.saveSlot(slotId, SlotInfo(data), it) }
    private fun read(slotId: String) = answer<CloudSave.ReadSlotResult> { cloudSave.readSlot(slotId, it) }
    private fun delete(slotId: String) = answer<CloudSave.DeleteSlotResult> { cloudSave.deleteSlot(slotId, it) }
    private fun slotIds() = answer<CloudSave.GetSlotIdsResult> { cloudSave.getSlotIds(it) }.slotIds
    private fun resolve(slotId: String, resolution: CloudSaveResolution) =
        answer<CloudSave.ResolveConflictResult> { cloudSave.resolveConflict(slotId, resolution, it) }.status

    @Test
    fun twoSlotsSavedReadBackListedAndOneDeleted() {
        start.signIn("player@example.com", "correct-horse", "A1OWNER")
        // Includes -128, -1 and 127, so the round trip must keep every sign and both byte extremes
        // unchanged, not only printable text.
        val first = byteArrayOf(0, 1, 2, -1, 127, -128)
        val second = "level 7, 1200 coins".toByteArray()
        assertEquals(CloudSaveStatus.OK, save("slots-a", first).status)
        assertEquals(CloudSaveStatus.OK, save("slots-b", second).status)
        assertArrayEquals(first, read("slots-a").slotInfo.dataBytes)
        assertArrayEquals(second, read("slots-b").slotInfo.dataBytes)
        assertTrue(slotIds().containsAll(listOf("slots-a", "slots-b")))

        assertEquals(CloudSaveStatus.OK, delete("slots-a").status)
        val left = slotIds()
        assertFalse(left.contains("slots-a"))
        assertTrue(left.contains("slots-b"))
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, read("slots-a").status)
    }

    @Test
    fun staleSaveConflictsAndResolveConflictSettlesIt() {
        start.signIn("player@example.com", "correct-horse", "A1KID")
        assertEquals(CloudSaveStatus.OK, save("conflict", "one".toByteArray()).status)
        // The local copy falls behind: its synced row goes back to the first snapshot after a second save.
        val local = CloudSaveRepository(RuntimeEnvironment.getApplication(), null).apply { openDatabase() }
        // The synced (REMOTE) row as it stood after the first save. Writing it back later makes
        // the local copy believe the server still holds "one".
        val stale = runBlocking { local.findSlot("A1KID", "conflict", SlotState.REMOTE.ordinal) }!!
        assertEquals(CloudSaveStatus.OK, save("conflict", "two".toByteArray()).status)
        // The server now holds "two" while the local synced row says "one", so the next save is
        // based on an outdated snapshot.
        runBlocking { local.upsertSlot(stale) }

        val conflict = save("conflict", "three".toByteArray())
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, conflict.status)
        assertNotNull(conflict.conflictResolution)
        // KEEP_LOCAL pushes the pending local "three" over the server's "two", which the read then
        // shows.
        assertEquals(CloudSaveStatus.OK, resolve("conflict", CloudSaveResolution.KEEP_LOCAL))
        assertArrayEquals("three".toByteArray(), read("conflict").slotInfo.dataBytes)

        // Keeping the remote copy drops the local save and syncs to the server's snapshot.
        runBlocking { local.upsertSlot(stale) }
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, save("conflict", "four".toByteArray()).status)
        assertEquals(CloudSaveStatus.OK, resolve("conflict", CloudSaveResolution.KEEP_REMOTE))
        // Reads back "three", the server's copy from the first resolution. The plain save of
        // "five" that follows succeeds, so no conflict is left over.
        assertArrayEquals("three".toByteArray(), read("conflict").slotInfo.dataBytes)
        assertEquals(CloudSaveStatus.OK, save("conflict", "five".toByteArray()).status)

        // A stale delete conflicts too; keeping the local side deletes the slot on the server and in the DB.
        runBlocking { local.upsertSlot(stale) }
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, delete("conflict").status)
        assertEquals(CloudSaveStatus.OK, resolve("conflict", CloudSaveResolution.KEEP_LOCAL))
        assertFalse(slotIds().contains("conflict"))
        // Checks the local database separately from the server's list, since the slot must be gone
        // from both.
        assertFalse(runBlocking { local.getSlotIds("A1KID") }.contains("conflict"))
    }

    @Test
    fun errorsMapToStatuses() {
        start.checkUserAuth()
        // With auth checked but no profile signed in, a read fails as ERROR_INTERNAL rather than
        // as an unknown slot.
        assertEquals(CloudSaveStatus.ERROR_INTERNAL, read("errors").status)

        start.signIn("second@example.com", "battery-staple", "B2OWNER")
        // An empty slot id is refused with a description alongside the status.
        val empty = save("", "x".toByteArray())
        assertEquals(CloudSaveStatus.ERROR_VALIDATION, empty.status)
        assertNotNull(empty.errorDescription)
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, read("errors-none").status)
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, delete("errors-none").status)
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, resolve("errors-none", CloudSaveResolution.KEEP_LOCAL))
        // Fills errors-0 through errors-9 for this account. Their statuses aren't checked, only
        // that the next new id, errors-10, is then refused for the slot count.
        for (i in 0 until 10) {
            save("errors-$i", byteArrayOf(i.toByte()))
        }
        assertEquals(CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED, save("errors-10", byteArrayOf(1)).status)
        // Reuses errors-0, an id that already exists, so the slot count doesn't refuse it and the
        // 800,000-byte payload meets the size check instead.
        assertEquals(CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED, save("errors-0", ByteArray(800_000)).status)
        // A refused save leaves no local row behind, only the synced one.
        val local = CloudSaveRepository(RuntimeEnvironment.getApplication(), null).apply { openDatabase() }
        // The refused save created no LOCAL row, while the REMOTE row from errors-0's earlier
        // successful save is still there.
        assertNull(runBlocking { local.findSlot("B2OWNER", "errors-0", SlotState.LOCAL.ordinal) })
        assertNotNull(runBlocking { local.findSlot("B2OWNER", "errors-0", SlotState.REMOTE.ordinal) })
    }
}
