/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.i;

/** An MSL store: master token, its crypto context and user ID tokens. */
public interface MslStore {
    /** @return the user ID token of that user, or null. */
    com.netflix.msl.g.UserIdToken getUserIdToken(String userId);

    /** @return the crypto context of the master token, or null. */
    com.netflix.msl.b.CryptoContext getCryptoContext(com.netflix.msl.g.MasterToken masterToken);

    /** @return the newest master token, or null. */
    com.netflix.msl.g.MasterToken getMasterToken();
}
