/*
 * Two-valued flag that says whether the device's ESN has to be moved to the L3 form.
 */
package com.netflix.mediaclient.service.deviceauth;

/**
 * Whether the device's ESN has to be migrated to the L3 form.
 */
public enum EsnMigration {
    NO_ESN_MIGRATION_L3,
    ESN_MIGRATION_TO_L3
}
