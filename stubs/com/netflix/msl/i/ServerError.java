/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.i;

import com.netflix.msl.MslException;

import java.util.Set;

/** An MSL store: master token, its crypto context, user ID tokens and service tokens. */
public interface ServerError {
    void AuthFailureError(com.netflix.msl.g.ParseError userIdToken);

    /** @return the next non-replayable id for the master token. */
    long AuthFailureError(com.netflix.msl.g.values masterToken);

    /** @return the user ID token of that user, or null. */
    com.netflix.msl.g.ParseError JSONException(String userId);

    void JSONException(String userId, com.netflix.msl.g.ParseError userIdToken);

    /** @return the crypto context of the master token, or null. */
    com.netflix.msl.b.ParseError NetworkError(com.netflix.msl.g.values masterToken);

    /** @return the newest master token, or null. */
    com.netflix.msl.g.values NetworkError();

    Set<com.netflix.msl.g.valueOf> valueOf(com.netflix.msl.g.values masterToken, com.netflix.msl.g.ParseError userIdToken)
            throws MslException;

    void valueOf(com.netflix.msl.g.values masterToken);

    void valueOf(String name, com.netflix.msl.g.values masterToken, com.netflix.msl.g.ParseError userIdToken)
            throws MslException;

    void values(com.netflix.msl.g.values masterToken, com.netflix.msl.b.ParseError cryptoContext);

    void values(Set<com.netflix.msl.g.valueOf> serviceTokens);
}
