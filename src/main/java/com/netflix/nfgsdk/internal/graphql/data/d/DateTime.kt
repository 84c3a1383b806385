/*
 * Holds Apollo schema descriptors for a DateTime custom scalar, which is mapped to kotlin.Any, and
 * for a nested FeatureUnavailable object type.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType

/**
 *
 *
 * The `DateTime` scalar represents a date
 * time type.
 */
internal object DateTime {
  public val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")

  /**
   * Because it is nested, callers reach it as DateTime.FeatureUnavailable.type.
   */
  internal object FeatureUnavailable {
    public val type: ObjectType = ObjectType("FeatureUnavailable")
  }
}
