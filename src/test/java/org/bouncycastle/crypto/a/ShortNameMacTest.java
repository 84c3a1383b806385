package org.bouncycastle.crypto.a;

import static org.junit.Assert.assertEquals;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

import java.util.Arrays;

/**
 * HKDF and AES-CMAC through the short-name classes, in the call order of
 * svc/user/d/HkdfGenerator (init, expandNextBlock) and msl/client/e/AesCmacSigner (cmac). Those two
 * project classes do not compile yet (they lack the user agent's auth steps and the request marker
 * mc.c.valueOf), so the vectors are checked one level down.
 */
public class ShortNameMacTest {
    /** RFC 5869 test case 1 (HMAC-SHA256). */
    @Test
    public void hkdfGivesRfc5869TestCase1() {
        final byte[] ikm = Hex.decode("0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b");
        final byte[] salt = Hex.decode("000102030405060708090a0b0c");
        final byte[] info = Hex.decode("f0f1f2f3f4f5f6f7f8f9");
        final values hmac = new values(new org.bouncycastle.crypto.NetworkError(new SHA256Digest()));
        final int hashLen = 32;

        hmac.values(new org.bouncycastle.crypto.b.NetworkError(salt));
        hmac.AuthFailureError(ikm, ikm.length);
        final byte[] prk = new byte[hashLen];
        hmac.valueOf(prk);
        hmac.values(new org.bouncycastle.crypto.b.NetworkError(prk));

        final byte[] okm = new byte[2 * hashLen];
        final byte[] t = new byte[hashLen];
        for (int n = 1; n <= 2; n++) {
            if (n > 1) {
                hmac.AuthFailureError(t, hashLen);
            }
            hmac.AuthFailureError(info, info.length);
            hmac.AuthFailureError((byte) n);
            hmac.valueOf(t);
            System.arraycopy(t, 0, okm, (n - 1) * hashLen, hashLen);
        }
        assertEquals("3cb25f25faacd57a90434f64d0362f2a2d2d0a90cf1a5a4c5db02d56ecc4c5bf34007208d5b887185865",
                Hex.toHexString(Arrays.copyOf(okm, 42)));
    }

    /** RFC 4493 example 2 (16-byte message). */
    @Test
    public void cmacGivesRfc4493Example2() {
        final byte[] key = Hex.decode("2b7e151628aed2a6abf7158809cf4f3c");
        final byte[] data = Hex.decode("6bc1bee22e409f96e93d7e117393172a");
        final JSONException mac = new JSONException(new org.bouncycastle.crypto.engines.valueOf());
        mac.AuthFailureError(new org.bouncycastle.crypto.b.NetworkError(key));
        mac.AuthFailureError(data, 0, data.length);
        final byte[] out = new byte[mac.valueOf()];
        mac.valueOf(out);
        assertEquals("070a16b46b4d4144f79bdd9dd04a287c", Hex.toHexString(out));
    }
}
