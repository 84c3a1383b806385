/*
 * Carries the app, OS and SDK versions and the app version state, each an Apollo Optional left
 * Absent until set.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

/**
 * Equality compares the Optional wrappers, so Absent and Present(null) make unequal payloads.
 */
data class SyntheticAllocationPayload(
        val appVersion: Optional<String?> = Optional.Absent,
        val appVersionState: Optional<AppVersionState?> = Optional.Absent,
        val osVersion: Optional<String?> = Optional.Absent,
        val sdkVersion: Optional<String?> = Optional.Absent
) {
    /**
     * Prints "SyntheticAllocationPayload" and every field.
     */
    override fun toString(): String =
            "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, " +
                    "osVersion=$osVersion, sdkVersion=$sdkVersion)"
}
