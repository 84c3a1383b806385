package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class `Logger$State` {
    companion object JSONException {
        /**
         * The delete-slot result union; a response resolves to one of these four types.
         */
        private val deleteSlotOutcome: UnionType = UnionType("NGPProgress_DeleteSlotOutcome",
            isDisabled.valueOf.valueOf(),
            getLoggingSource.valueOf.AuthFailureError(),
            getPlatform.AuthFailureError.AuthFailureError(),
            getErrorReporter.AuthFailureError.JSONException()
        )

        fun NetworkError(): UnionType = deleteSlotOutcome
    }
}
