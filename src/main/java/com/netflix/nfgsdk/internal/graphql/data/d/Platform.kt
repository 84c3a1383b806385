package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

class Platform {
  companion object AuthFailureError {
    private val type: ObjectType = ObjectType("NGPProgress_Slot")

    fun AuthFailureError(): ObjectType = type
  }

  class LocalLogger {
    companion object valueOf {
      /**
       * This union has three possible members, and only NGPPublicUserNotFoundError is declared in
       * this file.
       */
      private val type: UnionType = UnionType("NGPPublicUserOutcome",
          logHandledException.values.valueOf(), `Platform$ErrorReporter`.JSONException.NetworkError(),
          reInit.valueOf.NetworkError())

      fun NetworkError(): UnionType = type
    }
  }

  class PlatformImpl {
    companion object values {
      private val type: UnionType = UnionType("NGPSSOLoginOutcome", getSchemaVersion.values.JSONException(),
          resetSequence.JSONException.NetworkError())

      fun AuthFailureError(): UnionType = type
    }
  }
}

/**
 * This type declares ErrorOutcome as implemented, so selections on that interface also match it.
 */
class `Platform$ErrorReporter` {
  companion object JSONException {
    private val type: ObjectType = ObjectType("NGPPublicUserNotFoundError",
        implements = listOf(ErrorOutcome.type)
    )

    fun NetworkError(): ObjectType = type
  }
}
