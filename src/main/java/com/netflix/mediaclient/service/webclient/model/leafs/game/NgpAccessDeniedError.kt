/*
 * Wraps an access-denied NetflixStatus built once, at construction, from the platform's app
 * context, the server action and optional localized strings; toString reports only that status.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.user.e.ServerReasonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext

class NgpAccessDeniedError(gameAppContext: PlatformClientContext, serverAction: String, localizedStrings: LocalizedStrings?) {
    val errorStatus: NetflixStatus = ServerReasonStatus.accessDenied(gameAppContext.appContext, serverAction, localizedStrings)
    override fun toString(): String {
        return "NGPAccessDeniedError{errorStatus=$errorStatus}"
    }
}
