/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.j;

/** User authentication by the two credentials of a signed-in account. */
public final class NoConnectionError extends AuthFailureError {
    private final String id;
    private final String secret;

    public NoConnectionError(final String id, final String secret) {
        super(values.forName("NETFLIXID"));
        this.id = id;
        this.secret = secret;
    }

    @Override
    protected com.netflix.msl.io.EventSender fields(final com.netflix.msl.io.ServerError encoder) {
        final com.netflix.msl.io.EventSender mo = encoder.AuthFailureError();
        mo.values("id", id);
        mo.values("secret", secret);
        return mo;
    }
}
