package com.netflix.mediaclient.util;

import com.netflix.mediaclient.d.c.MediaDrmApi;

/**
 * Settings of the DRM device the SDK uses.
 */
public final class VolleyError {
    private VolleyError() {
    }

    /** Asks the DRM device for its software (L3) security level. */
    public static void JSONException(MediaDrmApi drm) {
        drm.setPropertyString("securityLevel", "L3");
    }
}
