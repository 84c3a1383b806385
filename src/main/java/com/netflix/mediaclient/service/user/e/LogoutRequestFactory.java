/*
 * Builds a logout request that carries the given MSL user credentials and reports to the given
 * callback, returned as a generic DataRequest.
 */
package com.netflix.mediaclient.service.user.e;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.webclient.model.leafs.game.LogoutResponse;

public final class LogoutRequestFactory {
    public static com.netflix.mediaclient.c.DataRequest create(MSLUserCredentialRegistry userCredentialRegistry, LogoutRequest.LogoutCallback callback) {
        com.netflix.mediaclient.service.msl.c.MslRequest<LogoutResponse.NGPLogout> request = new LogoutRequest(callback);
        request.setCredentials(userCredentialRegistry);
        return request;
    }
}
