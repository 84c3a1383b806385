/*
 * Runs the migration flow. migrate reads the master token, the user id and that user's id token.
 * It then builds a dedicated SimpleMslContext around MigrationAuthData and the migration store,
 * and hands it to the subclass's sendMigrationRequest. Subclasses also choose the new entity auth
 * data, scheme and factory. Success is reported through client.onMigrationSucceeded with the
 * ClientContext built for the migration identity. MSL errors, and an I/O failure that repeats on
 * retry, become EsnMigrationFailedException.
 */
package com.netflix.msl.client.a;

import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.l10n.LocalizationUtils;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.d.RsaAuthFactory;
import com.netflix.msl.d.EntityAuthScheme;
import com.netflix.msl.d.MigrationAuthFactory;
import com.netflix.msl.d.ClientEntityAuthScheme;
import com.netflix.msl.d.MigrationAuthData;
import com.netflix.msl.g.UserIdToken;
import com.netflix.msl.io.MslEncoderFormat;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;

/**
 * migrate fixes the order of steps, and subclasses supply the request pieces and the send.
 */
abstract class AbstractEsnMigrator implements EsnMigrator {
  /**
   * Subclasses read the device, stores and MSL context from this client when they build requests.
   */
  protected com.netflix.msl.client.MslClient client;

  public AbstractEsnMigrator(com.netflix.msl.client.MslClient client) {
    this.client = client;
  }

  /**
   * A null store entry, key or token ends the call through client.onMigrationNotNeeded() with no send
   * and no exception.
   */
  public final void migrate() throws EsnMigrationFailedException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
    com.netflix.msl.g.MasterToken masterToken = this.client.getMslStore().getMasterToken();
    if (masterToken == null) {
      this.client.onMigrationNotNeeded();
      return;
    }
    String userId = this.client.getSession().getUserId();
    if (userId == null) {
      this.client.onMigrationNotNeeded();
      return;
    }
    // The token is looked up by userId, so the key must be resolved first.
    UserIdToken userIdToken = this.client.getMslStore().getUserIdToken(userId);
    if (userIdToken == null) {
      this.client.onMigrationNotNeeded();
      return;
    }
    // Exceptions thrown here occur before the try, so they propagate as declared and are not
    // turned into EsnMigrationFailedException.
    com.netflix.msl.d.EntityAuthData authData = createNewEntityAuthData();
    MigrationAuthData migrationAuthData = new MigrationAuthData(this.client.getMslContext(), masterToken, authData, null);
    // Bundles the migration identity, the session and the migration store. The same object is
    // passed to onMigrationSucceeded on success.
    com.netflix.msl.client.b.ClientContext clientContext = new com.netflix.msl.client.b.ClientContext(this.client.getMigrationIdentity(), this.client.getSession(), this.client.getMigrationStore());
    String esn = this.client.getDevice().getEsn();
    com.netflix.msl.d.KeyStore trustStore = this.client.getTrustStore();
    // Registers three schemes. RSA is checked through LocalizationUtils, which admits any entity.
    // MIGRATION is tied to the current master token. The third is the subclass's new scheme.
    HashMap<EntityAuthScheme, com.netflix.msl.d.EntityAuthFactory> entityAuthFactories = new HashMap<>();
    new PreferenceUtils(this.client.getSession().JSONException(esn));
    entityAuthFactories.put(EntityAuthScheme.RSA, new RsaAuthFactory(trustStore, new LocalizationUtils()));
    entityAuthFactories.put(ClientEntityAuthScheme.MIGRATION, new MigrationAuthFactory(masterToken));
    // HashMap.put replaces an equal key, so if this key equals an earlier one, this entry wins.
    entityAuthFactories.put(getNewEntityAuthScheme(), createNewEntityAuthFactory());
    HashMap<com.netflix.msl.a.KeyExchangeScheme, com.netflix.msl.KeyExchangeFactory> keyExchangeFactories = new HashMap<>();
    // Widevine is the only key exchange scheme this context offers.
    keyExchangeFactories.put(com.netflix.msl.a.KeyExchangeScheme.WIDEVINE, new com.netflix.msl.KeyExchangeFactory(this.client.getSession()));
    // Writes tokens into the migration store, not the main MSL store, and allows only the JSON
    // encoder format. The anonymous HashSet with an initializer block builds that one-element set.
    com.netflix.msl.client.SimpleMslContext mslContext = com.netflix.msl.client.SimpleMslContext.builder().setEntityAuthData(migrationAuthData).setClientContext(clientContext).addEntityAuthFactories(entityAuthFactories).setKeyExchangeFactories(keyExchangeFactories).setMslStore(this.client.getMigrationStore()).setEncoderFormats(new HashSet<MslEncoderFormat>() {
      {
        add(MslEncoderFormat.JSON);
      }
    }).build();
    // The same MSL context is sent again on retry.
    try {
      sendMigrationRequest(userIdToken, mslContext, userId);
    } catch (IOException localIOException) {
      // an I/O failure gets one retry
      try {
        // Any Throwable from the second attempt, runtime errors included, becomes
        // EsnMigrationFailedException without its cause.
        sendMigrationRequest(userIdToken, mslContext, userId);
      } catch (Throwable localThrowable) {
        throw new EsnMigrationFailedException();
      }
    } catch (MslErrorException localMslErrorException) {
      // Both kinds of MSL failure end the same way and drop the original exception, so callers
      // cannot tell them apart.
      throw new EsnMigrationFailedException();
    } catch (MslException localMslException) {
      throw new EsnMigrationFailedException();
    }
    // Reached only after one send attempt returns normally.
    this.client.onMigrationSucceeded(clientContext);
  }

  /**
   * Called at most twice per migrate, both times with the same arguments. Only an IOException from
   * the first call leads to a second attempt.
   */
  protected abstract void sendMigrationRequest(UserIdToken userIdToken, com.netflix.msl.client.SimpleMslContext mslContext, String userId)
          throws MslErrorException, IOException, MslException;

  /**
   * Called once per migrate, and only after all three lookups succeed, so a migration that is not
   * needed never builds new auth data.
   */
  protected abstract com.netflix.msl.d.EntityAuthData createNewEntityAuthData() throws MslEntityAuthException, MslCryptoException, KeyRequestFailedException;

  protected abstract com.netflix.msl.d.EntityAuthFactory createNewEntityAuthFactory();

  /**
   * The value returned becomes the map key for createNewEntityAuthFactory's result, so the scheme
   * and the factory must belong together.
   */
  protected abstract EntityAuthScheme getNewEntityAuthScheme();
}
