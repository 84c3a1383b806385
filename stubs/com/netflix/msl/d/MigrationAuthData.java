/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.io.MslEncoderException;

/**
 * Migration entity authentication data: the master token of the old identity together with the
 * entity authentication data of the new one.
 */
public final class MigrationAuthData extends EntityAuthData {
    private final com.netflix.msl.g.MasterToken masterToken;
    private final EntityAuthData authdata;

    public MigrationAuthData(final com.netflix.msl.i.MslContext ctx, final com.netflix.msl.g.MasterToken masterToken,
            final EntityAuthData authdata, final com.netflix.msl.b.CryptoContext cryptoContext) {
        super(ClientEntityAuthScheme.MIGRATION);
        this.masterToken = masterToken;
        this.authdata = authdata;
    }

    public MigrationAuthData(final com.netflix.msl.i.MslContext ctx, final com.netflix.msl.io.MslObject mo)
            throws MslEncodingException, MslCryptoException, MslEntityAuthException {
        super(ClientEntityAuthScheme.MIGRATION);
        try {
            masterToken = new com.netflix.msl.g.MasterToken(Long.parseLong(mo.getString("mastertoken")));
            final com.netflix.msl.io.MslObject wrapped = mo.getMslObject("authdata");
            final EntityAuthScheme scheme = EntityAuthScheme.forName(wrapped.getString("scheme"));
            final EntityAuthFactory factory = scheme == null ? null : ctx.getEntityAuthFactory(scheme);
            if (factory == null) {
                throw new MslEntityAuthException(com.netflix.msl.MslError.ENTITY_AUTH_FACTORY_NOT_FOUND, wrapped.getString("scheme"));
            }
            authdata = factory.createData(ctx, wrapped.getMslObject("authdata"));
        } catch (final MslEncoderException | NumberFormatException e) {
            throw new MslEncodingException(com.netflix.msl.MslError.MSL_PARSE_ERROR, "migration authdata " + mo, e);
        }
    }

    /** @return the master token of the old identity. */
    public com.netflix.msl.g.MasterToken getMasterToken() {
        return masterToken;
    }

    /** @return the entity authentication data of the new identity. */
    public EntityAuthData getAuthData() {
        return authdata;
    }

    @Override
    public String getIdentity() {
        return authdata.getIdentity();
    }

    @Override
    public com.netflix.msl.io.MslObject fields(final com.netflix.msl.io.MslEncoderFactory encoder,
            final com.netflix.msl.io.MslEncoderFormat format) {
        final com.netflix.msl.io.MslObject mo = encoder.createObject();
        mo.put("mastertoken", String.valueOf(masterToken.getSerialNumber()));
        mo.put("authdata", authdata.encode(encoder, format));
        return mo;
    }
}
