/*
 * getApiKey reads a stored preference value. When one is present, it encrypts the value with an
 * RSA public key built from decoded constants and returns the Base64 of the ciphertext. With
 * nothing stored, it returns null. decode takes chars in pairs and runs 16 rounds on each pair
 * with the four char keys that initKeys sets. It uses eventAdded's shared index under that
 * object's lock. counter1 and counter2 are shared state, updated on every call, and they drive the
 * parity branches.
 */
package com.netflix.nfgsdk.internal.c

import android.content.Context
import com.d.e.eventAdded
import com.netflix.mediaclient.util.Base64Utils
import com.netflix.mediaclient.util.PreferenceUtils
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher

object CrashReporterKey {

    /**
     * The four key chars are set by initKeys in the object initializer, so they are in place
     * before any call can reach decode.
     */
    private var keyD: Char = 0.toChar()
    private var keyB: Char = 0.toChar()
    /**
     * counter1 and counter2 feed each other: getApiKey sets counter2 from counter1, and encrypt
     * sets counter1 from counter2, so each parity test depends on the earlier calls.
     */
    private var counter1 = 1
    private var keyC: Char = 0.toChar()
    private var keyA: Char = 0.toChar()
    @JvmField
    val instance: CrashReporterKey = this
    private var counter2 = 0

    // The counter parity checks keep the throwing branches unreachable in normal runs.
    @JvmStatic
    fun getApiKey(context: Context): String? {
        var result: String? = PreferenceUtils.getStringPref(
            context, "", null
        )
        if (result != null) {
            // Worked example with counter1 still at 1: step is 34, counter2 becomes 34, oddStep is
            // false, and encrypt then sets counter1 to (34 + 55) % 128 = 89.
            val step = counter1 + 33
            counter2 = step % 128
            val oddStep = step % 2 != 0
            result = encrypt(result)
            if (oddStep) {
                null!!
            }
        }
        // With counter1 at 89, step is 200, which is even, so the method returns. counter1 stays
        // odd after every encrypt, because odd + 33 is even and even + 55 is odd. Without any
        // encrypt, 1 + 111 = 112 is even too.
        val step = counter1 + 111
        counter2 = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * The loop index is eventAdded.NetworkError, shared with other code, so the whole pass runs
     * while holding the eventAdded.valueOf lock. The output is written pair by pair.
     */
    private fun decode(str: String, paramShort: Int): String {
        val byteMap = str.toCharArray()
        synchronized(eventAdded.valueOf) {
            val resultChars = CharArray(byteMap.size)
            eventAdded.NetworkError = 0
            val paramBuffer = CharArray(2)
            while (eventAdded.NetworkError < byteMap.size) {
                paramBuffer[0] = byteMap[eventAdded.NetworkError]
                paramBuffer[1] = byteMap[eventAdded.NetworkError + 1]
                var sum = 58224
                for (i in 0..15) {
                    paramBuffer[1] = paramBuffer[1] - ((paramBuffer[0].toInt() + sum) xor ((paramBuffer[0].toInt() shl 4) + keyC.toInt())
                            xor ((paramBuffer[0].toInt() ushr 5) + keyA.toInt()))
                    paramBuffer[0] = paramBuffer[0] - ((paramBuffer[1].toInt() + sum) xor ((paramBuffer[1].toInt() shl 4) + keyB.toInt())
                            xor ((paramBuffer[1].toInt() ushr 5) + keyD.toInt()))
                    sum -= 40503
                }
                resultChars[eventAdded.NetworkError] = paramBuffer[0]
                resultChars[eventAdded.NetworkError + 1] = paramBuffer[1]
                eventAdded.NetworkError += 2
            }
            // Only the first paramShort chars of the result are returned.
            return String(resultChars, 0, paramShort)
        }
    }

    init {
        initKeys()
        // When the object loads, counter2 becomes (1 + 95) % 128 = 96. The next getApiKey call
        // overwrites it.
        counter2 = (counter1 + 95).rem(128)
        counter2 % 2
    }

    private fun initKeys() {
        keyA = 52336.toChar()
        keyB = 63821.toChar()
        keyC = 50957.toChar()
        keyD = 49218.toChar()
    }

    private fun encrypt(str: String): String? {
        // The modulus and the exponent are parsed as base-16 text. The names of the key factory
        // and the cipher also come from decode.
        val rsaModHex = decode("", 512).intern()
        val rsaModBig = BigInteger(rsaModHex, 16)
        val rsaExpBig = BigInteger(decode("", 6).intern(), 16)
        val keySpec = RSAPublicKeySpec(rsaModBig, rsaExpBig)
        val keyFactory = KeyFactory.getInstance(
            decode("", 3).intern()
        )
        val publicKey = keyFactory.generatePublic(keySpec)
        val cipher = Cipher.getInstance(
            decode("", 20).intern()
        )
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // The input is encoded as UTF-8 before encryption, and the ciphertext is returned as
        // Base64.
        val encryptedData = cipher.doFinal(str.toByteArray(Charsets.UTF_8))
        val encoded = Base64Utils.toBase64(encryptedData)
        counter1 = (counter2 + 55).rem(128)
        return if (counter1 % 2 != 0) {
            encoded
        } else {
            null!!
        }
    }

}
