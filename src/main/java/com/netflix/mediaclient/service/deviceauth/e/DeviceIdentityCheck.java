package com.netflix.mediaclient.service.deviceauth.e;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.SystemClock;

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
     * exception type. The elapsed time is computed and discarded.
     */
    private static byte[] fetchDeviceUniqueId(com.netflix.mediaclient.d.c.MediaDrmApi mediaDrmWrapper) throws IllegalStateException {
        try {
            long start = SystemClock.elapsedRealtime();
            byte[] uniqueId = mediaDrmWrapper.getPropertyByteArray("deviceUniqueId");
            Long.valueOf(SystemClock.elapsedRealtime() - start);
            return uniqueId;
        } catch (Throwable cause) {
            throw new IllegalStateException(cause);
        }
    }

    private static String fetchSystemId(com.netflix.mediaclient.d.c.MediaDrmApi mediaDrmWrapper) throws IllegalStateException {
        try {
            long start = SystemClock.elapsedRealtime();
            String id = mediaDrmWrapper.getPropertyString("systemId");
            Long.valueOf(SystemClock.elapsedRealtime() - start);
            return id;
        } catch (Throwable cause) {
            throw new IllegalStateException(cause);
        }
    }

    /**
     * Returns false before opening a wrapper when the scheme is unsupported. Otherwise it sets
     * systemId and deviceUniqueId even when the result is false.
     */
    public final boolean isAvailable() throws UnsupportedSchemeException, IllegalStateException {
        if (!MediaDrm.isCryptoSchemeSupported(com.netflix.mediaclient.d.c.MediaDrmApi.DRM_UUID)) {
            return false;
        }
        long start = SystemClock.elapsedRealtime();
        com.netflix.mediaclient.d.c.MediaDrmApi wrapper = com.netflix.mediaclient.d.NetworkHelpers.createNetworkDrm(com.netflix.mediaclient.d.c.MediaDrmApi.DRM_UUID);
        // Only WIDEVINE_L3 requests get this extra step, and it runs before either property is
        // read.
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
        Long.valueOf(SystemClock.elapsedRealtime() - start);
        // An empty unique id, or the literal "SYSTEMID_GET_FAILURE" as system id, counts as
        // failure.
        boolean failure = StringUtils.isBlank(this.systemId) || this.deviceUniqueId.length <= 0;
        if (!failure && "SYSTEMID_GET_FAILURE".equals(this.systemId)) {
            failure = true;
        }
        Boolean.valueOf(failure);
        return !failure;
    }
}
