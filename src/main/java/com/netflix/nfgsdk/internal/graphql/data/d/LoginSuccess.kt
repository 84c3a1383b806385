/*
 * Only exposes, through type(), one shared Apollo ObjectType named LoginSuccess; instances hold
 * nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class LoginSuccess {
  companion object {
    private val objectType: ObjectType = ObjectType("LoginSuccess")

    fun type(): ObjectType = objectType
  }
}
