/*
 * Holds the login input values; because this is a data class, equals and hashCode still compare
 * the real password, even though toString masks it.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

/**
 * countryCode is an Optional, so it can be left out of the request. The string form hides the
 * password.
 */
data class LoginCredentials(
    val userLoginId: String,
    val password: String,
    val countryCode: Optional<String?>
) {
    override fun toString(): String =
        "LoginCredentials(userLoginId=$userLoginId, password=****, countryCode=$countryCode)"
}
