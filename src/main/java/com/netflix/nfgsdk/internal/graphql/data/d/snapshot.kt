package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class snapshot {
    companion object NetworkError {
        /**
         * Shares the getLoggingSource and getErrorReporter members with the save-slot outcome
         * union in setImp.
         */
        private val fetchSlotOutcomeType = UnionType("NGPProgress_FetchSlotOutcome", Platform.AuthFailureError.AuthFailureError(), getLoggingSource.valueOf.AuthFailureError(), getErrorReporter.AuthFailureError.JSONException())

        fun NetworkError(): UnionType = fetchSlotOutcomeType
    }
}
