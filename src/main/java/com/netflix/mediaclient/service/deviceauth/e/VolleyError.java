package com.netflix.mediaclient.service.deviceauth.e;

import android.content.Context;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;

/**
 * Provider fixed to WIDEVINE_L3. Its constructor can throw UnsupportedSchemeException, which
 * ServerError passes on to its own caller.
 */
public final class VolleyError extends Request$ResourceLocationType
{
    public VolleyError(final Context context, final DeviceAuthAgent deviceAuthAgent, final NetworkError.AuthFailureError callback, final DrmErrorHandler authFailureError, final com.netflix.mediaclient.android.app.ActivityObserver values) throws UnsupportedSchemeException {
        super(context, Request.WIDEVINE_L3, deviceAuthAgent, callback, authFailureError, values);
    }
    
    @Override
    protected final void AuthFailureError() {
        com.netflix.mediaclient.util.VolleyError.JSONException(this.values);
    }
}
