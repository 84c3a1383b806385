package com.netflix.android.api.cloudsave;

/**
 * Set on a read, save or delete result when the slot is in conflict; answered with resolveConflict.
 */
public class ConflictResolution {
}
