/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.j;

/** User authentication by the two credentials of a signed-in account. */
public final class NetflixIdUserAuthData extends UserAuthData {
    private final String id;
    private final String secret;

    public NetflixIdUserAuthData(final String id, final String secret) {
        super(UserAuthScheme.forName("NETFLIXID"));
        this.id = id;
        this.secret = secret;
    }

    @Override
    protected com.netflix.msl.io.MslObject fields(final com.netflix.msl.io.MslEncoderFactory encoder) {
        final com.netflix.msl.io.MslObject mo = encoder.createObject();
        mo.put("id", id);
        mo.put("secret", secret);
        return mo;
    }
}
