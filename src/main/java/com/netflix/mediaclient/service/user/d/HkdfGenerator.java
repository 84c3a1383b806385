/*
 * Holds two separate pieces: a factory that picks the user-initialization step, and an HKDF
 * generator (HMAC-based extract-then-expand key derivation). The factory branches on whether a
 * profile id exists and whether MslAgent knows it. The generator needs the Digest constructor,
 * then init to seed the key and info, after which each generateBytes call returns the next 16
 * bytes of output, expanding a new block whenever it crosses a hashLen boundary.
 */
package com.netflix.mediaclient.service.user.d;

import com.netflix.mediaclient.service.DebugReporter;
import com.netflix.mediaclient.service.user.UserStore;
import com.netflix.mediaclient.util.StringUtils;

import org.bouncycastle.crypto.DataLengthException;

public final class HkdfGenerator {
    /**
     * Picks the initialization step for the current user: non-member, known to MSL, or not known to MSL.
     */
    public static AuthStep createAuthStep(com.netflix.mediaclient.service.ServiceProvider serviceProvider, UserStore userStore) {
        String uuid = userStore.getCurrentProfileId();
        boolean nonMember = StringUtils.isEmpty(uuid);
        if (nonMember) {
            DebugReporter.setUserState("nonMember");
            return new NonMemberStep(serviceProvider);
        } else if (serviceProvider.getAgent(com.netflix.mediaclient.service.msl.MslAgent.class).isKnownUser(uuid)) {
            DebugReporter.setUserState("knownToMsl");
            return new KnownToMslStep(serviceProvider);
        } else {
            DebugReporter.setUserState("notKnownToMsl");
            return new NotKnownToMslStep(serviceProvider, uuid);
        }
    }

    /**
     * Writes 16 bytes of HKDF output into {@code output}; the length argument is not used.
     */
    public final int generateBytes(byte[] output, int length) throws DataLengthException, IllegalArgumentException {
        // Output is capped at 255 blocks; with hashLen 20 that is 5100 bytes, so a call is refused
        // once generatedBytes exceeds 5084.
        if (this.generatedBytes + 16 > this.hashLen * 255) {
            throw new DataLengthException("HKDF may only be used for 255 * HashLen bytes of output");
        }
        // At a block boundary the current block is used up, which includes the first call when
        // generatedBytes is 0.
        if (this.generatedBytes % this.hashLen == 0) {
            expandNextBlock();
        }
        int offset = this.generatedBytes % this.hashLen;
        // Example with hashLen 20 and generatedBytes 12: 8 bytes remain in currentT from offset
        // 12, so toCopy is 8, and the loop below expands block 2 for the other 8, leaving
        // generatedBytes at 28.
        int toCopy = Math.min(this.hashLen - (this.generatedBytes % this.hashLen), 16);
        System.arraycopy(this.currentT, offset, output, 0, toCopy);
        this.generatedBytes += toCopy;
        int outOffset = toCopy;
        for (int toGenerate2 = 16 - toCopy; toGenerate2 > 0; toGenerate2 -= toCopy) {
            expandNextBlock();
            toCopy = Math.min(this.hashLen, toGenerate2);
            System.arraycopy(this.currentT, 0, output, outOffset, toCopy);
            this.generatedBytes += toCopy;
            outOffset += toCopy;
        }
        return 16;
    }

    // Computes T(n) = HMAC(PRK, T(n-1) | info | n) into currentT.
    private void expandNextBlock() throws DataLengthException {
        // n comes from the counter, so this must run only when generatedBytes sits on a block
        // boundary; generatedBytes 40 with hashLen 20 gives n = 3.
        int n = this.generatedBytes / this.hashLen + 1;
        if (n >= 256) {
            throw new DataLengthException("HKDF cannot generate more than 255 blocks of HashLen size");
        }
        // T(0) is empty, so the previous block is fed in only from the second block on.
        if (this.generatedBytes != 0) {
            this.hmac.update(this.currentT, 0, this.hashLen);
        }
        this.hmac.update(this.info, 0, this.info.length);
        this.hmac.update((byte) n);
        this.hmac.doFinal(this.currentT, 0);
    }

    public final void init(org.bouncycastle.crypto.DerivationParameters param) {
        org.bouncycastle.crypto.params.HKDFParameters hkdfParam = (org.bouncycastle.crypto.params.HKDFParameters) param;
        // With skipExtract the IKM is used directly as the PRK key; otherwise the extract step
        // computes PRK = HMAC(salt, IKM), using hashLen zero bytes as salt when none is given.
        if (hkdfParam.skipExtract()) {
            this.hmac.init(new org.bouncycastle.crypto.params.KeyParameter(hkdfParam.getIKM()));
        } else {
            org.bouncycastle.crypto.macs.HMac hMac = this.hmac;
            byte[] salt = hkdfParam.getSalt();
            byte[] ikm = hkdfParam.getIKM();
            if (salt == null) {
                this.hmac.init(new org.bouncycastle.crypto.params.KeyParameter(new byte[this.hashLen]));
            } else {
                this.hmac.init(new org.bouncycastle.crypto.params.KeyParameter(salt));
            }
            this.hmac.update(ikm, 0, ikm.length);
            byte[] prk = new byte[this.hashLen];
            this.hmac.doFinal(prk, 0);
            hMac.init(new org.bouncycastle.crypto.params.KeyParameter(prk));
        }
        this.info = hkdfParam.getInfo();
        // Resetting the counter and block lets a reseeded generator restart its output from T(1).
        this.generatedBytes = 0;
        this.currentT = new byte[this.hashLen];
    }

    public HkdfGenerator() {
    }

    public HkdfGenerator(org.bouncycastle.crypto.Digest digest) {
        this.hmac = new org.bouncycastle.crypto.macs.HMac(digest);
        this.hashLen = 20;
    }

    private byte[] currentT;
    private org.bouncycastle.crypto.macs.HMac hmac;
    private byte[] info;
    private int generatedBytes;
    private int hashLen;
}
