/*
 * Bridges the MSL client's MslDevice to DeviceAuthAgent and owns the one CryptoProvider for the
 * process. createCryptoProvider builds and initializes a WidevineL3CryptoProvider under the class
 * lock at most once, and both getCryptoProvider methods read that field under the same lock. The
 * instance methods forward device id, SSO token and ESN data to the agent and its ESN provider.
 * getIdentitySource loads its implementation reflectively and rethrows failures unwrapped. The
 * file also holds a static helper that scales the alpha channel of an ARGB color.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import android.content.Context;
import android.media.UnsupportedSchemeException;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;

/**
 * Adapter that hands DeviceAuthAgent data to the msl client. Instance methods use the agent, so
 * they need the one-argument constructor.
 */
public final class DeviceAuthMslAdapter implements com.netflix.msl.client.d.MslDevice
{
    /**
     * Read and written only while holding the DeviceAuthMslAdapter class lock.
     */
    private static CryptoProvider instance;
    /**
     * getAppBootKeys and getIdentitySource do not read this field, so they also work after the
     * no-argument constructor.
     */
    private DeviceAuthAgent agent;
    
    public DeviceAuthMslAdapter() {
    }
    
    public DeviceAuthMslAdapter(final DeviceAuthAgent agent) {
        this.agent = agent;
    }
    
    /**
     * Only WIDEVINE_L3 is accepted; any other value throws IllegalStateException. Returns null
     * until the createCryptoProvider(Context, ...) initializer has run.
     */
    public static CryptoProvider getCryptoProvider(final DrmSecurityLevel securityLevel) {
        synchronized (DeviceAuthMslAdapter.class) {
            // The level is checked before the instance, so a wrong level throws even when no
            // provider exists yet.
            if (securityLevel != DrmSecurityLevel.WIDEVINE_L3) {
                throw new IllegalStateException("Legacy crypto provider is not supported");
            }
            return DeviceAuthMslAdapter.instance;
        }
    }
    
    /**
     * Unlike the overload above, this one does no level check.
     */
    public static CryptoProvider getCryptoProvider() {
        synchronized (DeviceAuthMslAdapter.class) {
            return DeviceAuthMslAdapter.instance;
        }
    }
    
    /**
     * Creates the provider at most once. Later calls return without effect, even when given
     * different arguments.
     */
    public static void createCryptoProvider(final Context context, final DrmErrorHandler errorHandler, final DeviceAuthAgent deviceAuthAgent, final com.netflix.mediaclient.android.app.ActivityObserver activityObserver, final CryptoProvider.Callback callback) throws UnsupportedSchemeException {
        synchronized (DeviceAuthMslAdapter.class) {
            // The check and the assignment sit under the same lock, so concurrent callers cannot
            // create two providers.
            if (DeviceAuthMslAdapter.instance != null) {
                return;
            }
            final WidevineL3CryptoProvider instance = new WidevineL3CryptoProvider(context, deviceAuthAgent, callback, errorHandler, activityObserver);
            // The field is set before initialize() runs, so lookups made during
            // that call already see the instance. If the constructor throws, the field stays null
            // and a later call can try again.
            DeviceAuthMslAdapter.instance = instance;
            // initialize runs while the class lock is held. The lock is reentrant, so a callback
            // on the same thread can call getCryptoProvider, while other threads calling it wait
            // until initialize returns. If initialize throws, the field stays set and later calls
            // return early.
            instance.initialize();
        }
    }
    
    // Scales the alpha channel of an ARGB color by an alpha value in the range 0..255.
    public static int multiplyAlpha(final int color, final int alpha) {
        if (alpha == 255) {
            // An alpha of 255 returns the color unchanged, including its own alpha byte.
            return color;
        }
        if (alpha == 0) {
            // An alpha of 0 clears the alpha byte, so 0xFF112233 becomes 0x00112233.
            return color & 0xffffff;
        }
        // Adding alpha >> 7 makes the >> 8 approximate division by 255. Example: color 0xFF112233
        // with alpha 128 gives 255 * 129 = 32895, and 32895 >> 8 = 128, so the result is
        // 0x80112233.
        return (color & 0xffffff) | ((((color >>> 24) * (alpha + (alpha >> 7))) >> 8) << 24);
    }
    
    @Override
    public final com.netflix.msl.client.d.AppBootKeys getAppBootKeys() {
        final com.netflix.msl.client.d.AppBootKey appBootKey = com.netflix.mediaclient.service.msl.AppBootKeys.getAppBootKey(com.netflix.mediaclient.service.deviceauth.ServerEnvironment.PROD == com.netflix.mediaclient.service.deviceauth.ServerEnvironment.TEST);
        // The second argument of AppBootKeys is always null here.
        return new com.netflix.msl.client.d.AppBootKeys(appBootKey, null);
    }
    
    @Override
    public final void setSsoToken(final String ssoToken) {
        this.agent.setSsoToken(ssoToken);
    }
    
    @Override
    public final Context getContext() {
        return this.agent.getClientContext().getAppContext();
    }
    
    @Override
    public final void setDeviceId(final String deviceId) {
        this.agent.setDeviceId(deviceId);
    }
    
    @Override
    public final String getDeviceId() {
        return this.agent.getDeviceId();
    }
    
    @Override
    public final String getEsnPrefix() {
        // Returns whatever prefix the agent's ESN provider holds. For a BaseEsnProvider that is
        // null until prepareEsnPrefix has run.
        return this.agent.getEsnProvider().getEsnPrefix();
    }
    
    @Override
    public final boolean isEsnMigrationRequired() {
        return this.agent.isEsnMigrationRequired();
    }
    
    @Override
    public final byte[] getDeviceUniqueId() {
        return this.agent.getEsnProvider().getEsnBytes();
    }
    
    @Override
    public final com.netflix.msl.e.DeviceIdentitySource getIdentitySource() {
        // Resolves the implementing class reflectively and calls its static factory method.
        try {
            final int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 105;
            final int length = 40 - View.combineMeasuredStates(0, 0);
            final float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            final Class<?> factoryClass = (Class<?>)com.netflix.mediaclient.e.Request.values(offset, length, (char)((fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 3551));
            // The static method "JSONException" is looked up with no parameters and invoked with a
            // null receiver. A result of another type throws ClassCastException, which has no
            // cause and so is rethrown as is by the catch.
            return (com.netflix.msl.e.DeviceIdentitySource)factoryClass.getMethod("JSONException", (Class<?>[])null).invoke(null, (Object[])null);
        }
        catch (final Throwable t) {
            // Reflection wraps failures from the invoked method, so the cause is rethrown when
            // present. A throwable without a cause propagates unchanged.
            final Throwable cause = t.getCause();
            if (cause != null) {
                // The cause is thrown in place of the reflective wrapper, so callers see the
                // original exception type.
                throw rethrow(cause);
            }
            throw rethrow(t);
        }
    }
    
    @Override
    public final String getEsn() {
        // For a BaseEsnProvider, getIdentity and getEsn both return doGetEsn, so this method and
        // values() give the same string.
        return this.agent.getEsnProvider().getIdentity();
    }
    
    @Override
    public final String values() {
        return this.agent.getEsnProvider().getEsn();
    }
    
    // Rethrows any throwable without wrapping it, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Erasure means the cast checks nothing at runtime. The RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T)thrown;
    }
}
