package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class `NetflixAppPlatform$NetflixAppPlatformImpl` {
    companion object JSONException {
        /**
         * Object type for a successful slot save, with no interfaces.
         */
        private val saveSlotSuccessType: ObjectType = ObjectType("NGPProgress_SaveSlotSuccess")

        fun JSONException(): ObjectType = saveSlotSuccessType
    }
}
