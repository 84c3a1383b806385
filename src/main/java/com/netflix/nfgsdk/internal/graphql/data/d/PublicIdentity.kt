/*
 * Exposes the PublicIdentity object type through type(), which always returns the instance built
 * when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class PublicIdentity {
    companion object {
        /**
         * PublicIdentity object type, declaring no interfaces.
         */
        private val publicIdentityType: ObjectType = ObjectType("PublicIdentity")

        fun type(): ObjectType = publicIdentityType
    }
}
