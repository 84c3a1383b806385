/*
 * Resolves migration authentication data in two stages. A MigrationAuthData is accepted only when
 * its master token is the very object this factory was built with. The factory then asks the MSL
 * context for the factory of the wrapped data's scheme and returns that factory's crypto context.
 * The crypto context therefore always comes from the inner scheme, and this factory adds only the
 * token check.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Authentication factory that accepts authentication data only when it
 * refers to the configured master token. The wrapped authentication data is then
 * handed to the factory of its own scheme.</p>
 */
public class MigrationAuthFactory extends EntityAuthFactory
{
    private com.netflix.msl.g.MasterToken masterToken;
    private static final Logger logger = LoggerFactory.getLogger(MigrationAuthFactory.class);

    /**
     * Create the factory with the supplied master token.
     * 
     * @param masterToken master token the received authentication data must refer to.
     */
    public MigrationAuthFactory(com.netflix.msl.g.MasterToken masterToken) {
        super(ClientEntityAuthScheme.MIGRATION);
        this.masterToken = masterToken;
    }

    @Override
    public final com.netflix.msl.b.CryptoContext getCryptoContext(com.netflix.msl.i.MslContext ctx,
            EntityAuthData authdata) throws MslCryptoException, MslEntityAuthException {
        if (!(authdata instanceof MigrationAuthData)) {
            final String types = String.format("expected %s, received %s",
                    MigrationAuthData.class.getName(), authdata.getClass().getName());
            throw new MslInternalException("Incorrect authentication data type: " + types + ".");
        }
        final MigrationAuthData migrationData = (MigrationAuthData)authdata;
        // The comparison is by reference, not equals, so an equal but distinct MasterToken
        // instance fails with MIGRATION_MASTER_TOKEN_MISMATCH.
        if (migrationData.getMasterToken() != masterToken)
            throw new MslEntityAuthException(com.netflix.msl.MslError.MIGRATION_MASTER_TOKEN_MISMATCH);
        final EntityAuthData wrappedAuthData = migrationData.getAuthData();

        // Lookup the factory associated with the wrapped auth data scheme.
        final EntityAuthScheme schemeType = wrappedAuthData.getScheme();
        // A null result means the context has no factory for that scheme. The error then names the
        // scheme and carries the outer migration data, not the wrapped one.
        final EntityAuthFactory factory = ctx.getEntityAuthFactory(schemeType);
        if (factory == null) {
            throw new MslEntityAuthException(com.netflix.msl.MslError.ENTITY_AUTH_FACTORY_NOT_FOUND, schemeType.name()).setEntityAuthData(migrationData);
        }

        // Delegate to the factory of the wrapped scheme.
        return factory.getCryptoContext(ctx, wrappedAuthData);
    }

    @Override
    public final EntityAuthData createData(com.netflix.msl.i.MslContext ctx,
            com.netflix.msl.io.MslObject authdataMo) throws MslEncodingException, MslCryptoException, MslEntityAuthException {
        // The MSL context is passed to the MigrationAuthData constructor, which the other
        // factories shown do not do with their data.
        return new MigrationAuthData(ctx, authdataMo);
    }
}
