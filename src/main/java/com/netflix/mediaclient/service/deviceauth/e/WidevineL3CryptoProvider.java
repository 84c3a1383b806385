/*
 * Fixes the provider to WIDEVINE_L3. As its device setup step it asks DrmUtils to request the L3
 * security level on the DRM device, which BaseCryptoProvider.initialize does before opening any
 * session.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import android.content.Context;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;

/**
 * Provider fixed to WIDEVINE_L3. Its constructor can throw UnsupportedSchemeException, which
 * DeviceAuthMslAdapter passes on to its own caller.
 */
public final class WidevineL3CryptoProvider extends BaseCryptoProvider
{
    public WidevineL3CryptoProvider(final Context context, final DeviceAuthAgent deviceAuthAgent, final CryptoProvider.Callback callback, final DrmErrorHandler errorHandler, final com.netflix.mediaclient.android.app.ActivityObserver activityObserver) throws UnsupportedSchemeException {
        super(context, DrmSecurityLevel.WIDEVINE_L3, deviceAuthAgent, callback, errorHandler, activityObserver);
    }
    
    @Override
    protected final void configureDevice() {
        // Runs from initialize, after the base constructor has created mediaDrm and before the
        // first session is opened.
        com.netflix.mediaclient.util.DrmUtils.requestL3SecurityLevel(this.mediaDrm);
    }
}
