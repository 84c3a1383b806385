/*
 * Plugs SQLCipher into a Room builder using the key that KeyProvider reads or creates; isKeyValid
 * only checks the stored key and never creates one.
 */
package com.netflix.nfgsdk.internal.d.b

import android.content.Context
import androidx.room.RoomDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * Applies SQLCipher encryption to Room databases using the key held by [KeyProvider].
 */
class DatabaseEncryptor(context: Context, keyName: String) {

    private val keyProvider = KeyProvider(context, keyName)

    fun <T : RoomDatabase> withEncryption(roomBuilder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
        // Each call fetches the key again, so the first call can generate and store it.
        val supportFactory = SupportFactory(SQLiteDatabase.getBytes(keyProvider.getKey()))
        return roomBuilder.openHelperFactory(supportFactory)
    }

    fun isKeyValid(): Boolean = keyProvider.isKeyValid()
}
