/*
 * Chains two asynchronous steps. First comes a read of the shared SSO store. Then, if the read
 * yields a non-empty token, a ConsumeSsoTokenRequest goes out through the MSL agent with the
 * context and the current app language. Each ending is posted to the handler before the callback
 * hears it: a missing token, a failed request, or success after signIn.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.deviceauth.e.AccountData;
import com.netflix.mediaclient.service.user.e.ConsumeSsoTokenRequest;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * SSO login: takes the SSO token another app left in the shared store and signs its account in
 * (ngpSSOLogin); without a token the login ends in SIGNIN_NO_SSO_TOKEN.
 */
final class SsoLoginWorkflow extends BaseWorkflow {
    /** Told the SSO login's outcome on the agent's handler. */
    interface Callback {
        void onSsoLoginComplete(Status res);
    }

    /**
     * The source of the SSO token; this class only reads from it.
     */
    private final NgpStoreApi storeApi;

    SsoLoginWorkflow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.MslAgent mslAgent,
            NgpStoreApi storeApi) {
        super(handler, userAgent, mslAgent);
        this.storeApi = storeApi;
    }

    /** Starts the SSO login. */
    void login(final Callback callback) {
        storeApi.readSsoStore(new NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob>() {
            @Override
            public boolean isResponseValid(NgpStoreApi.NgpSsoStoreBlob response) {
                // A null blob, a null token and an empty token are all treated the same, as no
                // token.
                return response != null && response.ssoToken != null && !response.ssoToken.isEmpty();
            }

            @Override
            public void onNgpStoreReadDone(NgpStoreApi.NgpSsoStoreBlob response) {
                // The check is repeated here explicitly, so the outcome does not depend on whether
                // the store calls isResponseValid before this method.
                if (!isResponseValid(response)) {
                    handler.post(() -> callback.onSsoLoginComplete(new NetflixStatus(StatusCode.SIGNIN_NO_SSO_TOKEN)));
                    return;
                }
                // The request goes out from whatever thread the store's read callback runs on, and
                // the language is read at this moment.
                mslAgent.sendRequest(new ConsumeSsoTokenRequest(response.ssoToken, context,
                        userAgent.getCurrentAppLanguage(), new ConsumeSsoTokenRequest.SsoLoginCallback() {
                            @Override
                            public void onSuccess(AccountData result) {
                                handler.post(() -> {
                                    // signIn runs before OK is reported, so the caller can read
                                    // the new account at once.
                                    signIn(result);
                                    callback.onSsoLoginComplete(com.netflix.mediaclient.android.app.CommonStatus.OK);
                                });
                            }

                            @Override
                            public void onError(Status status) {
                                // The request's status is passed on unchanged.
                                handler.post(() -> callback.onSsoLoginComplete(status));
                            }
                        }));
            }
        });
    }
}
