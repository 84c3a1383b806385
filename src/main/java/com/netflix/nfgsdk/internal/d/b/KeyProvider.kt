package com.netflix.nfgsdk.internal.d.b

import android.content.Context
import com.netflix.mediaclient.e.SecureStore
import com.netflix.mediaclient.util.DrmKeyId
import com.netflix.mediaclient.util.StringUtils
import java.security.SecureRandom

/**
 * Provides the database encryption key. When no valid key is stored, a random key is generated
 * and stored under [keyName].
 */
class KeyProvider(private val context: Context, private val keyName: String) {

    /**
     * A failed read throws, so it is never taken for a missing key.
     */
    private fun readStoredKey(): String? =
        SecureStore.getInstance().getString(keyName)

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
        val encodedKey = DrmKeyId.toHex(rawByteKey)

        // A failed write throws, so no database is encrypted with a key that was not stored.
        SecureStore.getInstance().putString(keyName, encodedKey)
        return encodedKey.toCharArray()
    }
}
