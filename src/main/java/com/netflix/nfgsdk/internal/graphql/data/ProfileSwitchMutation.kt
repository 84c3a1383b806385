/*
 * Describes the ProfileSwitch GraphQL mutation for Apollo, with a target profile guid and an
 * optional access pin as its variables. It supplies the mutation text and a fixed id, and reads
 * the reply through the response adapter into hand-written value classes. The reply is a union:
 * the document selects __typename plus one inline fragment for success and one for failure. The
 * root field name is built at call time by the companion's decrypt, which takes a lock because it
 * counts through shared static fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.d.e.ServerError
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileSwitchMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.c.ProfileSwitchMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.ProfileSwitchMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.d.MutationRoot

class ProfileSwitchMutation(
    val profileGuid: String,
    val profileAccessPin: String?,
) : Mutation<ProfileSwitchMutation.Data> {

    override fun id(): String = "fac45e10832420a4c2b1d9447d70847ef577efd4e33d6953b32ee0f76898247f"

    override fun name(): String = "ProfileSwitch"

    override fun document(): String {
        // Both variables flow into ngpProfileSwitch, and profileAccessPin is declared as String
        // without !, which matches the nullable Kotlin property.
        return "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String) { ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"
    }

    override fun rootField(): CompiledField {
        // The seed is (getPressedStateDuration() shr 16) + 1, which is 1 for any duration below
        // 65536 ms; intern() returns the canonical instance of the decoded text.
        return CompiledField.Builder(
            name = decrypt("", (ViewConfiguration.getPressedStateDuration() shr 16) + 1).intern(),
            type = MutationRoot.type()
        )
            .selections(ProfileSwitchMutationSelections.__root())
            .build()
    }

    override fun adapter(): Adapter<Data> = ProfileSwitchMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ProfileSwitchMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only when guid and pin both match; a null pin equals only another null pin.
        if (other == null || other !is ProfileSwitchMutation) return false
        if (profileGuid != other.profileGuid) return false
        if (profileAccessPin != other.profileAccessPin) return false
        return true
    }

    override fun hashCode(): Int {
        var result = profileGuid.hashCode()
        // A null pin hashes to 0 through the nullable hashCode(), so a mutation with guid g and no
        // pin hashes to 31 * g.hashCode().
        result = 31 * result + profileAccessPin.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileSwitchMutation(profileGuid=$profileGuid, profileAccessPin=$profileAccessPin)"
    }

    companion object {
        /**
         * This key is passed to AuthFailureError and is also used as the per-position multiplier
         * in the XOR loop.
         */
        private const val DECRYPTION_KEY = 7702807575186607837L

        // Decodes an obfuscated string literal; the first four decoded characters are a header and are dropped.
        private fun decrypt(encoded: String?, seed: Int): String {
            val chars = encoded?.toCharArray()
            // ServerError.AuthFailureError and ServerError.NetworkError are shared static loop
            // counters, so this lock keeps two decrypts from moving each other's position.
            synchronized(ServerError.valueOf) {
                val decoded = ServerError.AuthFailureError(DECRYPTION_KEY, chars, seed)
                ServerError.AuthFailureError = 4
                // Positions 0 to 3 are never rewritten. Each later char is XORed with the header
                // char at index % 4 and with (index - 4) * DECRYPTION_KEY, then cut to its low 16
                // bits. For example, position 6 uses header char 2 and 2 * DECRYPTION_KEY.
                while (ServerError.AuthFailureError < decoded.size) {
                    ServerError.NetworkError = ServerError.AuthFailureError - 4
                    decoded[ServerError.AuthFailureError] = (decoded[ServerError.AuthFailureError].code.toLong() xor
                        decoded[ServerError.AuthFailureError % 4].code.toLong() xor
                        (ServerError.NetworkError * DECRYPTION_KEY)).toInt().toChar()
                    ServerError.AuthFailureError++
                }
                // The decoded array must hold at least four chars, since a shorter one gives a
                // negative count and the String constructor throws.
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }

    /**
     * Reply root; equals, hashCode and toString are written by hand in the shape a data class
     * would produce.
     */
    class Data(
        val ngpProfileSwitch: NgpProfileSwitch?,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Data) return false
            if (ngpProfileSwitch != other.ngpProfileSwitch) return false
            return true
        }

        override fun hashCode(): Int {
            // A null ngpProfileSwitch hashes to 0.
            return ngpProfileSwitch.hashCode()
        }

        override fun toString(): String {
            return "Data(ngpProfileSwitch=$ngpProfileSwitch)"
        }
    }

    /**
     * __typename names the concrete reply type, and the two fragment fields carry what the
     * document selects for NGPProfileSwitchSuccess and NGPProfileSwitchFailure.
     */
    class NgpProfileSwitch(
        val __typename: String,
        val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
        val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is NgpProfileSwitch) return false
            if (__typename != other.__typename) return false
            if (onNGPProfileSwitchSuccess != other.onNGPProfileSwitchSuccess) return false
            if (onNGPProfileSwitchFailure != other.onNGPProfileSwitchFailure) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Each null fragment field adds 0, so a value with only __typename set hashes to 961 *
            // __typename.hashCode().
            result = 31 * result + onNGPProfileSwitchSuccess.hashCode()
            result = 31 * result + onNGPProfileSwitchFailure.hashCode()
            return result
        }

        override fun toString(): String {
            return "NgpProfileSwitch(__typename=$__typename, onNGPProfileSwitchSuccess=$onNGPProfileSwitchSuccess, onNGPProfileSwitchFailure=$onNGPProfileSwitchFailure)"
        }
    }

    /**
     * In the success branch, accessToken and ngpProfile are required, while ngpAuthenticatedUser
     * may be null.
     */
    class OnNGPProfileSwitchSuccess(
        val accessToken: AccessToken,
        val ngpProfile: NgpProfile,
        val ngpAuthenticatedUser: NgpAuthenticatedUser?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is OnNGPProfileSwitchSuccess) return false
            if (accessToken != other.accessToken) return false
            if (ngpProfile != other.ngpProfile) return false
            if (ngpAuthenticatedUser != other.ngpAuthenticatedUser) return false
            return true
        }

        override fun hashCode(): Int {
            var result = accessToken.hashCode()
            result = 31 * result + ngpProfile.hashCode()
            result = 31 * result + ngpAuthenticatedUser.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnNGPProfileSwitchSuccess(accessToken=$accessToken, ngpProfile=$ngpProfile, ngpAuthenticatedUser=$ngpAuthenticatedUser)"
        }
    }

    class AccessToken(
        val token: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is AccessToken) return false
            if (token != other.token) return false
            return true
        }

        override fun hashCode(): Int {
            return token.hashCode()
        }

        override fun toString(): String {
            return "AccessToken(token=$token)"
        }
    }

    class NgpProfile(
        val id: String,
        val loggingId: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is NgpProfile) return false
            if (id != other.id) return false
            if (loggingId != other.loggingId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + loggingId.hashCode()
            return result
        }

        override fun toString(): String {
            return "NgpProfile(id=$id, loggingId=$loggingId)"
        }
    }

    class NgpAuthenticatedUser(
        val id: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is NgpAuthenticatedUser) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "NgpAuthenticatedUser(id=$id)"
        }
    }

    /**
     * In the failure branch, reason is required and localizedString may be null.
     */
    class OnNGPProfileSwitchFailure(
        val reason: NGPProfileSwitchFailureReason,
        val localizedString: LocalizedString?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is OnNGPProfileSwitchFailure) return false
            if (reason != other.reason) return false
            if (localizedString != other.localizedString) return false
            return true
        }

        override fun hashCode(): Int {
            var result = reason.hashCode()
            result = 31 * result + localizedString.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnNGPProfileSwitchFailure(reason=$reason, localizedString=$localizedString)"
        }
    }

    /**
     * Both this wrapper and its value may be null, so a reader must check both levels before
     * showing text.
     */
    class LocalizedString(
        val value: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is LocalizedString) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "LocalizedString(value=$value)"
        }
    }

}
