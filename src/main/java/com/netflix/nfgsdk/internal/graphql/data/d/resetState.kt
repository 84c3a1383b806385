package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class resetState {
    companion object JSONException {
        /**
         * One shared instance, so every call returns the same object.
         */
        private val profileType = ObjectType("NGPProfile")

        fun JSONException(): ObjectType = profileType
    }
}
