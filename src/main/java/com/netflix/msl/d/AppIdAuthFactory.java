/*
 * Builds the crypto context for AppIdAuthData by checking the identity it carries with the
 * authentication utilities under this factory's scheme, then returning a NullCryptoContext.
 * createData only wraps the MSL object in a new AppIdAuthData. Any throwable raised inside
 * getCryptoContext leaves the method unchanged through sneakyThrow, so the caller sees the
 * original exception type. This includes the wrong-type internal error and anything checkPermitted
 * throws.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

public final class AppIdAuthFactory extends EntityAuthFactory
{
    private com.netflix.msl.i.AuthenticationUtils authUtils;

    public AppIdAuthFactory(final com.netflix.msl.i.AuthenticationUtils authUtils) {
        // The scheme passed here is EntityAuthScheme.NONE, which getScheme() then reports and
        // checkPermitted receives.
        super(EntityAuthScheme.NONE);
        this.authUtils = authUtils;
    }

    @Override
    public final com.netflix.msl.b.CryptoContext getCryptoContext(final com.netflix.msl.i.MslContext ctx, final EntityAuthData authData) throws MslEntityAuthException {
        try {
            if (!(authData instanceof AppIdAuthData)) {
                throw new MslInternalException("Incorrect authentication data type " + authData.getClass().getName() + ".");
            }
            final String identity = ((AppIdAuthData)authData).getIdentity();
            this.authUtils.checkPermitted(identity, this.getScheme());
            return new com.netflix.msl.b.NullCryptoContext();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final EntityAuthData createData(com.netflix.msl.i.MslContext ctx, com.netflix.msl.io.MslObject authdataMo) throws MslEncodingException {
        return new AppIdAuthData(authdataMo);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
