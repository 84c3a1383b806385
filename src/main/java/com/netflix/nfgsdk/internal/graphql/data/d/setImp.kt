package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class setImp {
    companion object values {
        /**
         * Lists all seven possible types of the save-slot outcome union, so keep it matching the
         * schema when members change.
         */
        private val saveSlotOutcomeType = UnionType("NGPProgress_SaveSlotOutcome", `NetflixAppPlatform$NetflixAppPlatformImpl`.JSONException.JSONException(), getLocalLogger.AuthFailureError.NetworkError(), getPlatform.AuthFailureError.AuthFailureError(), getLoggingSource.valueOf.AuthFailureError(), getSequence.values.valueOf(), getCurrentTimeInMs.NetworkError.NetworkError(), getErrorReporter.AuthFailureError.JSONException())

        fun NetworkError(): UnionType = saveSlotOutcomeType
    }
}
