package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class toJSONObject {
    companion object AuthFailureError {
        /**
         * Possible types of the stat-submission outcome union, built once when the companion
         * loads.
         */
        private val submitStatValueOutcomeType = UnionType("NGPStat_SubmitStatValueOutcome", addJsonSerializerToJson.valueOf.JSONException(), addStringToJson.NetworkError.AuthFailureError(), addContextType.valueOf.valueOf())

        fun AuthFailureError(): UnionType = submitStatValueOutcomeType
    }
}
