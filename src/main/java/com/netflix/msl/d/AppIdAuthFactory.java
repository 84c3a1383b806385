package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

public final class AppIdAuthFactory extends EntityAuthFactory
{
    private com.netflix.msl.i.AuthenticationUtils authUtils;

    public AppIdAuthFactory(final com.netflix.msl.i.AuthenticationUtils instance) {
        super(EntityAuthScheme.NONE);
        this.authUtils = instance;
    }

    @Override
    public final com.netflix.msl.b.CryptoContext getCryptoContext(final com.netflix.msl.i.MslContext ctx, final EntityAuthData networkErrorInstance) throws MslEntityAuthException {
        try {
            if (!(networkErrorInstance instanceof AppIdAuthData)) {
                throw new MslInternalException("Incorrect authentication data type " + networkErrorInstance.getClass().getName() + ".");
            }
            final String authFailureError = ((AppIdAuthData)networkErrorInstance).getIdentity();
            this.authUtils.checkPermitted(authFailureError, this.getScheme());
            return new com.netflix.msl.b.NullCryptoContext();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final EntityAuthData createData(com.netflix.msl.i.MslContext ctx, com.netflix.msl.io.MslObject sender) throws MslEncodingException {
        return new AppIdAuthData(sender);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
