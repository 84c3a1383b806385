package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Authentication factory that accepts authentication data only when it
 * refers to the configured key data. The wrapped authentication data is then
 * handed to the factory of its own scheme.</p>
 */
public class MigrationAuthFactory extends EntityAuthFactory
{
    private com.netflix.msl.g.MasterToken masterToken;
    private static final Logger logger = LoggerFactory.getLogger(MigrationAuthFactory.class);

    /**
     * Create the factory with the supplied key data.
     * 
     * @param keyData key data the received authentication data must refer to.
     */
    public MigrationAuthFactory(com.netflix.msl.g.MasterToken keyData) {
        super(ClientEntityAuthScheme.MIGRATION);
        this.masterToken = keyData;
    }

    @Override
    public final com.netflix.msl.b.CryptoContext getCryptoContext(com.netflix.msl.i.MslContext ctx,
            EntityAuthData authdata) throws MslCryptoException, MslEntityAuthException {
        if (!(authdata instanceof MigrationAuthData)) {
            final String ConvertParam = String.format("expected %s, received %s",
                    MigrationAuthData.class.getName(), authdata.getClass().getName());
            throw new MslInternalException("Incorrect authentication data type: " + ConvertParam + ".");
        }
        final MigrationAuthData nativeEventSender = (MigrationAuthData)authdata;
        if (nativeEventSender.getMasterToken() != masterToken)
            throw new MslEntityAuthException(com.netflix.msl.MslError.MIGRATION_MASTER_TOKEN_MISMATCH);
        final EntityAuthData scheme = nativeEventSender.getAuthData();

        // Lookup the factory associated with the wrapped auth data scheme.
        final EntityAuthScheme schemeType = scheme.getScheme();
        final EntityAuthFactory keyxSchemeFactory = ctx.getEntityAuthFactory(schemeType);
        if (keyxSchemeFactory == null) {
            final MslEntityAuthException nativeEnvelope = new MslEntityAuthException(com.netflix.msl.MslError.ENTITY_AUTH_FACTORY_NOT_FOUND, schemeType.name());
            throw nativeEnvelope.setEntityAuthData(nativeEventSender);
        }

        // Delegate to the factory of the wrapped scheme.
        return keyxSchemeFactory.getCryptoContext(ctx, scheme);
    }

    @Override
    public final EntityAuthData createData(com.netflix.msl.i.MslContext ctx,
            com.netflix.msl.io.MslObject eventSender) throws MslEncodingException, MslCryptoException, MslEntityAuthException {
        return new MigrationAuthData(ctx, eventSender);
    }
}
