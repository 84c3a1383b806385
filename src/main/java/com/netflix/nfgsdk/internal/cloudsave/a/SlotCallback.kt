/*
 * Single-method callback that hands a list of slot rows to its caller.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * Receives the rows CloudSaveRepository.loadSlots read.
 */
fun interface SlotCallback {
    fun onSlots(slots: List<Slot>)
}
