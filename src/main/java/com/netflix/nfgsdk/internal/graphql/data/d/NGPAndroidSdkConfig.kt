/*
 * Exposes the NGPAndroidSdkConfig object type through type(), which returns the single instance
 * built when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPAndroidSdkConfig {
    companion object {
        /**
         * The name must match the schema's type name exactly, including case.
         */
        private val configType = ObjectType("NGPAndroidSdkConfig")

        fun type(): ObjectType = configType
    }
}
