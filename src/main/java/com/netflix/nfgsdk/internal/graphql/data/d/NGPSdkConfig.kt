/*
 * Exposes the NGPSdkConfig object type descriptor, declared without interfaces, through the
 * companion's type().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPSdkConfig {
  companion object {
    /**
     * Schema typename "NGPSdkConfig"; it must stay byte-identical to the server's name.
     */
    private val objectType: ObjectType = ObjectType("NGPSdkConfig")

    fun type(): ObjectType = objectType
  }
}
