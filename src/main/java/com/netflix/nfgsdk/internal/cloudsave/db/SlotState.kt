/*
 * States are stored by ordinal in Slot.state, and an unknown ordinal maps to null.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

enum class SlotState {
    REMOTE, LOCAL, CONFLICT;
    companion object {
        fun fromOrdinal(ordinal: Int): SlotState? = values().find { it.ordinal == ordinal }
    }
}
