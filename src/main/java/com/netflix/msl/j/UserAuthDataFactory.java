package com.netflix.msl.j;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslUserAuthException;
import com.netflix.msl.MslUserIdTokenException;

/**
 * createAuthFailure is the current entry point. The deprecated getAuthFailure declares a different
 * set of checked exceptions, so callers of the two must handle different failures.
 */
public abstract class UserAuthDataFactory {

   /**
    * Create an auth failure error.
     * @throws MslCryptoException 
     * @throws MslUserAuthException 
     * @throws MslEncodingException 
    */
    public abstract UserAuthData createUserAuthData() throws MslEncodingException, MslUserAuthException, MslCryptoException;

    /** Returns the auth failure error.
     * @see #createUserAuthData
     */
    @Deprecated
    public abstract com.netflix.msl.AuthFailureError getAuthFailure() throws MslUserAuthException, MslUserIdTokenException;
}
