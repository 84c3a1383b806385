/*
 * Receives the outcome of a game access check: either an error `Status` or the server's access
 * response.
 */
package com.netflix.nfgsdk.internal.f;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GamingAccessResponse;

public interface GameAccessCallback {
    void onCheckGameAccessError(Status status);

    void onCheckGameAccessSuccess(GamingAccessResponse gamingAccessResponse);
}
