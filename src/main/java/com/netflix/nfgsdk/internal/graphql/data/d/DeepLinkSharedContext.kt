package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class DeepLinkSharedContext {
    companion object {
        /**
         * A union of three members, including the UPIHandleUnavailableError type from Esn.
         */
        val upiHandleAvailabilityOutcome: UnionType = UnionType("UPIHandleAvailabilityOutcome",
            prepareForSending.NetworkError.AuthFailureError(),
            MobileConnection.valueOf.JSONException(),
            Esn.NetworkError.valueOf()
        )
    }
}
