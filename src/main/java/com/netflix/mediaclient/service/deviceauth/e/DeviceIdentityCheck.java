/*
 * Checks MediaDrm for the scheme in MediaDrmApi.DRM_UUID and reads its systemId and deviceUniqueId
 * properties into public fields, requesting L3 first when that level was chosen. isAvailable has
 * to run before the fields are used, since PrvEsn copies them directly. A check passes only when
 * the system ID is non-blank, the unique ID is non-empty and the system ID is not the failure
 * marker string.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.util.StringUtils;

public final class DeviceIdentityCheck {
    public byte[] deviceUniqueId;
    public DrmSecurityLevel securityLevel;
    public String systemId;

    public DeviceIdentityCheck(DrmSecurityLevel securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Any failure from the property read becomes an IllegalStateException, so callers handle one
     * exception type.
     */
    private static byte[] fetchDeviceUniqueId(com.netflix.mediaclient.d.c.MediaDrmApi mediaDrmWrapper) throws IllegalStateException {
        try {
            byte[] uniqueId = mediaDrmWrapper.getPropertyByteArray("deviceUniqueId");
            return uniqueId;
        } catch (Throwable cause) {
            throw new IllegalStateException(cause);
        }
    }

    private static String fetchSystemId(com.netflix.mediaclient.d.c.MediaDrmApi mediaDrmWrapper) throws IllegalStateException {
        try {
            String id = mediaDrmWrapper.getPropertyString("systemId");
            return id;
        } catch (Throwable cause) {
            throw new IllegalStateException(cause);
        }
    }

    /**
     * Returns false without touching the fields when the scheme is unsupported. Otherwise both
     * fields are overwritten even if the result is false, and read failures surface as
     * IllegalStateException after the wrapper is released.
     */
    public final boolean isAvailable() throws UnsupportedSchemeException, IllegalStateException {
        if (!MediaDrm.isCryptoSchemeSupported(com.netflix.mediaclient.d.c.MediaDrmApi.DRM_UUID)) {
            return false;
        }
        com.netflix.mediaclient.d.c.MediaDrmApi wrapper = com.netflix.mediaclient.d.NetworkHelpers.createNetworkDrm(com.netflix.mediaclient.d.c.MediaDrmApi.DRM_UUID);
        // The level is set on the wrapper before the property reads below, so they run against the
        // requested level.
        if (this.securityLevel == DrmSecurityLevel.WIDEVINE_L3) {
            com.netflix.mediaclient.util.DrmUtils.requestL3SecurityLevel(wrapper);
        }
        try {
            this.systemId = fetchSystemId(wrapper);
            this.deviceUniqueId = fetchDeviceUniqueId(wrapper);
        } finally {
            // Released even when either read throws.
            wrapper.release();
        }
        // A blank systemId short-circuits, so the array length is read only when a system ID
        // exists. For example, systemId "abc" with an empty array gives failure true.
        boolean failure = StringUtils.isBlank(this.systemId) || this.deviceUniqueId.length <= 0;
        // A system ID equal to this marker counts as failure even though it is not blank.
        if (!failure && "SYSTEMID_GET_FAILURE".equals(this.systemId)) {
            failure = true;
        }
        return !failure;
    }
}
