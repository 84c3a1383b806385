/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.j;

/**
 * User authentication carried over to a new entity identity: the user ID token issued with the
 * old identity's master token.
 */
public final class JSONException extends AuthFailureError {
    private final com.netflix.msl.g.values masterToken;
    private final com.netflix.msl.g.ParseError userIdToken;
    private final String identity;
    private final String profile;

    public JSONException(final com.netflix.msl.i.JSONException ctx, final com.netflix.msl.g.values masterToken,
            final com.netflix.msl.g.ParseError userIdToken, final String identity, final String profile) {
        super(LoginSource.MIGRATION);
        this.masterToken = masterToken;
        this.userIdToken = userIdToken;
        this.identity = identity;
        this.profile = profile;
    }

    @Override
    protected com.netflix.msl.io.EventSender fields(final com.netflix.msl.io.ServerError encoder) {
        final com.netflix.msl.io.EventSender mo = encoder.AuthFailureError();
        mo.values("mastertoken", String.valueOf(masterToken.ParseError()));
        mo.values("useridtoken", String.valueOf(userIdToken.Request()));
        mo.values("identity", identity);
        mo.values("profile", profile);
        return mo;
    }
}
