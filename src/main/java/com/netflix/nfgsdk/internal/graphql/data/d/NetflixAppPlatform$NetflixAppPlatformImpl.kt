package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class `NetflixAppPlatform$NetflixAppPlatformImpl` {
    companion object {
        /**
         * Object type for a successful slot save, with no interfaces.
         */
        val saveSlotSuccessType: ObjectType = ObjectType("NGPProgress_SaveSlotSuccess")
    }
}
