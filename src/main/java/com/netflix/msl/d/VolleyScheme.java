package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

public final class VolleyScheme extends JSONException
{
    private com.netflix.msl.i.values identityStore;

    public VolleyScheme(final com.netflix.msl.i.values instance) {
        super(NoConnectionError.AuthFailureError);
        this.identityStore = instance;
    }

    @Override
    public final com.netflix.msl.b.ParseError JSONException(final com.netflix.msl.i.JSONException ctx, final NetworkError networkErrorInstance) throws MslEntityAuthException {
        try {
            if (!(networkErrorInstance instanceof VolleyError)) {
                throw new MslInternalException("Incorrect authentication data type " + networkErrorInstance.getClass().getName() + ".");
            }
            final String authFailureError = ((VolleyError)networkErrorInstance).AuthFailureError();
            this.identityStore.AuthFailureError(authFailureError, this.JSONException());
            return new com.netflix.msl.b.Request();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final NetworkError NetworkError(com.netflix.msl.i.JSONException ctx, com.netflix.msl.io.EventSender sender) throws MslEncodingException {
        return new VolleyError(sender);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
