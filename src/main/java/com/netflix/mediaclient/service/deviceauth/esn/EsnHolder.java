/*
 * Builds the device's ESN provider once at construction and hands it out with a freshly built
 * prefix. The constructor obtains an identity source reflectively and takes the bytes of its ID
 * string as a suffix. It passes these, with the device type and a completed identity check, to
 * PrvEsn. Any failure is rethrown unchanged through sneakyThrow, including the cause behind a
 * reflective invocation, so checked exceptions escape without a throws clause.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;

import com.netflix.mediaclient.e.Request;
import com.netflix.mediaclient.service.deviceauth.e.DeviceIdentityCheck;
import com.netflix.mediaclient.util.DeviceType;

public final class EsnHolder {
    private Context context;
    private BaseEsnProvider esn;

    /**
     * daCheck must already hold a deviceUniqueId from a completed isAvailable call, or PrvEsn
     * throws IllegalStateException.
     */
    public EsnHolder(Context context, DeviceType personality, DeviceIdentityCheck daCheck) throws IllegalStateException {
        try {
            this.context = context;
            com.netflix.msl.e.DeviceIdentitySource provider;
            try {
                // Resolves the provider class from an encoded name and calls its static factory
                int nameOffset = 105 - Color.green(0);
                float minVolume = AudioTrack.getMinVolume();
                long threadTime = SystemClock.currentThreadTimeMillis();
                provider = (com.netflix.msl.e.DeviceIdentitySource) ((Class) Request.values(nameOffset,
                        40 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                        (char) (3552 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1))))
                        .getMethod("JSONException", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable th) {
                // Unwraps wrappers such as InvocationTargetException so callers see the factory's
                // own exception.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            this.esn = new PrvEsn(provider.getId().getBytes(), personality, daCheck);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the ESN prefix again on every call before returning the ESN.
     */
    public final EsnProvider getEsn() {
        this.esn.prepareEsnPrefix(this.context);
        return this.esn;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
