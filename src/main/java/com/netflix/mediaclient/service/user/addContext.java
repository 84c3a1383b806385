package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * The signed-in user's account data a credential registry is checked against, and the hand-over of
 * login results to the caller on the agent's handler.
 */
public final class addContext {
    private addContext() {
    }

    /** Posts the login result to the callback, if any. */
    static void JSONException(Handler handler, final Status res, final UserProfile profile, final UserAgentCallback callback) {
        if (callback != null) {
            handler.post(() -> callback.onLoginComplete(res));
        }
    }
}
