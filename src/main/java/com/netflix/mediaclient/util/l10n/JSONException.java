package com.netflix.mediaclient.util.l10n;

/**
 * MSL authentication utilities that let every entity authenticate with every scheme.
 */
public final class JSONException implements com.netflix.msl.i.values {
    @Override
    public void AuthFailureError(String identity, com.netflix.msl.d.NoConnectionError scheme) {
    }
}
