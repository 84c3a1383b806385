/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.j;

/**
 * User authentication carried over to a new entity identity: the user ID token issued with the
 * old identity's master token.
 */
public final class MigrationUserAuthData extends UserAuthData {
    private final com.netflix.msl.g.MasterToken masterToken;
    private final com.netflix.msl.g.UserIdToken userIdToken;
    private final String identity;
    private final String profile;

    public MigrationUserAuthData(final com.netflix.msl.i.MslContext ctx, final com.netflix.msl.g.MasterToken masterToken,
            final com.netflix.msl.g.UserIdToken userIdToken, final String identity, final String profile) {
        super(ClientUserAuthScheme.MIGRATION);
        this.masterToken = masterToken;
        this.userIdToken = userIdToken;
        this.identity = identity;
        this.profile = profile;
    }

    @Override
    protected com.netflix.msl.io.MslObject fields(final com.netflix.msl.io.MslEncoderFactory encoder) {
        final com.netflix.msl.io.MslObject mo = encoder.createObject();
        mo.put("mastertoken", String.valueOf(masterToken.getSerialNumber()));
        mo.put("useridtoken", String.valueOf(userIdToken.getMasterTokenSerialNumber()));
        mo.put("identity", identity);
        mo.put("profile", profile);
        return mo;
    }
}
