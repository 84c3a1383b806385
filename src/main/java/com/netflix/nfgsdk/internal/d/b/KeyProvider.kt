package com.netflix.nfgsdk.internal.d.b

import android.content.Context
import com.netflix.mediaclient.e.ParseError
import com.netflix.mediaclient.util.JSONException
import com.netflix.mediaclient.util.StringUtils
import java.security.SecureRandom

/**
 * Provides the database encryption key. When no valid key is stored, a random key is generated
 * and stored under [keyName].
 */
class KeyProvider(private val context: Context, private val keyName: String) {

    /**
     * A failed read yields null, which getKey treats the same as having no stored key.
     */
    private fun readStoredKey(): String? =
        runCatching { ParseError.NetworkError().JSONException(keyName) }.getOrNull()

    fun isKeyValid(): Boolean =
        StringUtils.isNotBlank(readStoredKey())

    fun getKey(): CharArray {
        val currentKey = readStoredKey()
        // A stored key is reused only if it passes the validity check; otherwise a new key
        // replaces it.
        if (currentKey != null && StringUtils.isNotBlank(currentKey)) {
            return currentKey.toCharArray()
        }

        // No valid stored key: generate a random 32-byte key and store its hex form.
        val rawByteKey = ByteArray(32)
        SecureRandom.getInstanceStrong().nextBytes(rawByteKey)
        val encodedKey = JSONException.JSONException(rawByteKey)

        // A failed write is ignored and the new key is still returned, so the next call may
        // generate a different key.
        runCatching { ParseError.NetworkError().NetworkError(keyName, encodedKey) }
        return encodedKey.toCharArray()
    }
}
