/*
 * Keeps the ESN the credentials were last bound to, copied from the provider by bindToCurrentEsn
 * and compared by isBoundTo. If the provider's ESN changes afterwards, isBoundTo with the new ESN
 * is false until bind runs again. The static helpers post one task per listener to the handler, so
 * listeners run later on the handler's thread, in the set's iteration order.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

/**
 * The user agent's device-auth workflow: ties the user's credentials to this device's ESN (the
 * sign-in cookies are valid only for it). Also hands login and logout to the status listeners on
 * the agent's handler.
 */
final class DeviceAuthWorkflow {
    private final com.netflix.mediaclient.service.deviceauth.esn.EsnProvider esnProvider;
    private volatile String boundEsn;

    DeviceAuthWorkflow(Context context, com.netflix.mediaclient.service.deviceauth.esn.EsnProvider esnProvider) {
        this.esnProvider = esnProvider;
    }

    /** Ties the credentials to the device's current ESN. */
    void bindToCurrentEsn() {
        boundEsn = esnProvider.getEsn();
    }

    /** Clears the tie: no ESN has the user's credentials until the workflow starts again. */
    void unbind() {
        boundEsn = null;
    }

    /** @return true when the user's credentials are tied to that ESN. */
    boolean isBoundTo(String esn) {
        // A null ESN never matches, and while unbound nothing does; binding a null ESN also leaves
        // every check false.
        return esn != null && esn.equals(boundEsn);
    }

    /** Tells each listener of a login, on the handler. */
    static void notifyLogin(Handler handler, Set<UserStatusListener> listeners) {
        for (UserStatusListener listener : listeners) {
            handler.post(listener::onLogin);
        }
    }

    /** Tells each listener of a logout and its reason, on the handler. */
    static void notifyLogout(Handler handler, Set<UserStatusListener> listeners, UserAgent.LogoutReason reason) {
        for (UserStatusListener listener : listeners) {
            handler.post(() -> listener.onLogout(reason));
        }
    }
}
