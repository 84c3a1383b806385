/*
 * Supplies the NGPSSOLoginSuccess object type, cached in the companion and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPSSOLoginSuccess {
  companion object {
    /**
     * The schema spells SSO in capitals.
     */
    private val objectType: ObjectType = ObjectType("NGPSSOLoginSuccess")

    fun type(): ObjectType = objectType
  }
}
