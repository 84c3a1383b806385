/*
 * Gives Apollo the root mutation object type; type() returns one shared instance created when the
 * companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class MutationRoot {
  public companion object {
    /**
     * Root mutation typename; it has no NGP prefix, unlike most types here.
     */
    private val objectType: ObjectType = ObjectType("Mutation")

    public fun type(): ObjectType = objectType
  }
}
