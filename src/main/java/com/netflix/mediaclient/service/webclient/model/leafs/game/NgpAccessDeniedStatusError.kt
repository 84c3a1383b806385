/*
 * Builds a limits-exceeded NetflixStatus once, at construction, from the platform's app context,
 * the limit reason and optional localized strings, and hands it out as a Status through status().
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.e.ServerReasonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext

class NgpAccessDeniedStatusError(gameAppContext: PlatformClientContext, ngpAccessLimitReason: String, localizedStrings: LocalizedStrings?) {
    private val netflixStatus: NetflixStatus = ServerReasonStatus.limitsExceeded(gameAppContext.appContext, ngpAccessLimitReason, localizedStrings)
    fun status(): Status {
        // The cast requires that the status from limitsExceeded is also a Status, or it throws
        // ClassCastException.
        return netflixStatus as Status
    }

    override fun toString(): String {
        return "NGPAccessDeniedError{errorStatus=$netflixStatus}"
    }
}
