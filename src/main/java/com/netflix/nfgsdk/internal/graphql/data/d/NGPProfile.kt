/*
 * Provides the NGPProfile object type descriptor, declared without interfaces, for Apollo's type
 * metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPProfile {
    companion object {
        /**
         * One shared instance, so every call returns the same object.
         */
        private val profileType = ObjectType("NGPProfile")

        fun type(): ObjectType = profileType
    }
}
