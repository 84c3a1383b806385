/*
 * Holds an offline token and its expiry time in milliseconds, and keeps the token string in
 * preferences under "pref_ngp_offlinetoken". `save` and `load` derive the expiry by passing the
 * token to a static `values(String)` method, on a class resolved at runtime through
 * `Request.values`. `load` only fills fields that are still unset. `isValid` compares the expiry
 * with the wall clock, and `clear` resets both fields and writes null to the preference.
 */
package com.netflix.nfgsdk.internal.f;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.util.PreferenceUtils;

class OfflineToken {
    /**
     * Empty until `save` or `load` succeeds.
     */
    public String token = "";
    /**
     * -1 means no token is held. `load` uses it as its trigger, and `isValid` treats any
     * non-positive value as never expiring.
     */
    public long expiryMillis = -1L;

    public void save(Context context, String offlineToken) {
        try {
            // A null token is ignored, and both the preference and the fields stay as they were.
            if (offlineToken == null) {
                return;
            }
            // Written before the expiry is derived, so if that call throws, the preference holds
            // the new token while the fields keep their old values.
            PreferenceUtils.putStringPref(context, "pref_ngp_offlinetoken", offlineToken);
            long expiry;
            try {
                Object[] args = {offlineToken};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // `getMethod` finds only public methods, including inherited ones.
                expiry = (Long) ((Class) com.netflix.mediaclient.e.Request.values(237
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        TextUtils.lastIndexOf("", '0', 0) + 44,
                        (char) (20754 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                        .getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Both fields are updated only after the expiry has been derived.
            this.expiryMillis = expiry;
            this.token = offlineToken;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void load(Context context) {
        try {
            // Skipped once an expiry is held, so `load` never overwrites a token already in
            // memory.
            if (this.expiryMillis == -1L) {
                String str = PreferenceUtils.getStringPref(context, "pref_ngp_offlinetoken", null);
                // With no stored token, the fields keep their defaults.
                if (str != null) {
                    long expiry;
                    try {
                        Object[] args = {str};
                        // `getDeclaredMethod` looks only at methods declared on the resolved class
                        // itself, whatever their access.
                        expiry = (Long) ((Class) com.netflix.mediaclient.e.Request.values(236
                                - View.resolveSizeAndState(0, 0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 43,
                                (char) (20754 - (android.os.Process.myTid() >> 22))))
                                .getDeclaredMethod("values", String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    this.expiryMillis = expiry;
                    this.token = str;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.expiryMillis;
        // The comparison is strict. With an expiry of 1000, a current time of 1000 is still valid
        // and 1001 is not; an expiry of -1 is always valid.
        if (j > 0 && currentTimeMillis > j) {
            com.netflix.mediaclient.NetflixLog.info("nf_gameSession",
                    "isValid offline token expired offlineTokenExpiryTimeMs=%d, currentTime=%d", Long.valueOf(j),
                    Long.valueOf(currentTimeMillis));
            return false;
        }
        com.netflix.mediaclient.NetflixLog.info("nf_gameSession", "isValid yes");
        return true;
    }

    public void clear(Context context) {
        this.token = "";
        this.expiryMillis = -1L;
        // The fields are reset first, so the in-memory state is cleared even if the preference
        // write throws.
        PreferenceUtils.putStringPref(context, "pref_ngp_offlinetoken", null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
