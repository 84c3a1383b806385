/*
 * Static helpers for the DRM object and the ESN. They request the L3 level, decide migration from
 * the ESN prefix and store the ESN in preferences.
 */
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.d.c.MediaDrmApi;

/**
 * Settings of the DRM device the SDK uses, and the device's ESN.
 */
public final class DrmUtils {
    private DrmUtils() {
    }

    /** Asks the DRM device for its software (L3) security level. */
    public static void requestL3SecurityLevel(MediaDrmApi drm) {
        // Sets the securityLevel string property on the given DRM object.
        drm.setPropertyString("securityLevel", "L3");
    }

    /** @return whether the ESN still has to move to the L3 form (its prefix names no L3 level). */
    public static com.netflix.mediaclient.service.deviceauth.EsnMigration checkEsnMigration(com.netflix.mediaclient.service.deviceauth.esn.EsnProvider esn) {
        String prefix = esn.getEsnPrefix();
        // A prefix ending in "L3-" needs no migration; a null prefix or any other ending does.
        return prefix != null && prefix.endsWith("L3-")
                ? com.netflix.mediaclient.service.deviceauth.EsnMigration.NO_ESN_MIGRATION_L3
                : com.netflix.mediaclient.service.deviceauth.EsnMigration.ESN_MIGRATION_TO_L3;
    }

    /** Keeps the device's ESN (pref nf_drm_esn, which the logging context reads). */
    public static void saveEsn(android.content.Context context, String esn) {
        PreferenceUtils.putStringPref(context, "nf_drm_esn", esn);
    }
}
