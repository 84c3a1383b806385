/*
 * Holds a test app's id and key version in a data class whose hash also mixes in a constant key
 * version of 1.
 */
package com.netflix.nfgsdk.internal

internal data class TestAppIdentity(
    val appId: String,
    val appKeyVersion: String
) {
    // Fixed key version; not part of equality
    private val keyVersion: Int = 1

    override fun hashCode(): Int {
        // Because keyVersion is the same in every instance, objects equal by appId and
        // appKeyVersion still get equal hashes.
        return (appId.hashCode() * 31 + keyVersion.hashCode()) * 31 + appKeyVersion.hashCode()
    }

    override fun toString(): String {
        return "TestAppIdentity(appId=$appId, keyVersion=$keyVersion, appKeyVersion=$appKeyVersion)"
    }
}
