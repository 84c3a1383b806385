/*
 * Packs the login params into an NgpLoginRequest and sends it through the MSL agent. Both the
 * success and the error callback are moved onto the handler before anything else happens. On
 * success signIn runs before the caller hears OK, so the callback already sees the stored account.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.deviceauth.e.AccountData;
import com.netflix.mediaclient.service.user.e.NgpLoginRequest;

/**
 * Password login: sends the credentials (ngpLogin) and, on success, signs the account in on the
 * user store with its profiles, its primary profile current; a profile still has to be selected.
 */
final class PasswordLoginWorkflow extends BaseWorkflow {
    /** Told the login's outcome on the agent's handler. */
    interface Callback {
        void onPasswordLoginComplete(Status res);
    }

    PasswordLoginWorkflow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.MslAgent mslAgent) {
        super(handler, userAgent, mslAgent);
    }

    /** Starts the login. */
    void login(LoginParams loginParams, final Callback callback) {
        // Only the name, password and country code are taken from the params.
        mslAgent.sendRequest(new NgpLoginRequest(loginParams.getName(), loginParams.getPassword(), loginParams.getCountryCode(),
                new NgpLoginRequest.LoginCallback() {
                    @Override
                    public void onSuccess(AccountData result) {
                        // signIn runs on the handler, the same thread the other workflows post
                        // their store changes to.
                        handler.post(() -> {
                            signIn(result);
                            callback.onPasswordLoginComplete(com.netflix.mediaclient.android.app.CommonStatus.OK);
                        });
                    }

                    @Override
                    public void onError(Status status) {
                        // The request's status is passed on unchanged.
                        handler.post(() -> callback.onPasswordLoginComplete(status));
                    }
                }));
    }
}
