package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class JsonSerializer {
    companion object {
        /**
         * PublicIdentity object type, declaring no interfaces.
         */
        val publicIdentityType: ObjectType = ObjectType("PublicIdentity")
    }
}
