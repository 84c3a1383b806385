/*
 * Supplies the app-id variant of the migration steps. The new entity authenticates with app-id
 * data built from the device, and its factory admits only an identity equal to the device ESN. The
 * migration request is a ping that carries MigrationUserAuthData.
 */
package com.netflix.msl.client.a;

import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.d.EntityAuthScheme;
import com.netflix.msl.d.ClientEntityAuthScheme;
import com.netflix.msl.d.AppIdAuthFactory;
import com.netflix.msl.g.UserIdToken;
import com.netflix.msl.j.MigrationUserAuthData;

import java.io.IOException;

final class DefaultEsnMigrator extends AbstractEsnMigrator {
  DefaultEsnMigrator(com.netflix.msl.client.MslClient client) {
    super(client);
  }

  /**
   * A new com.netflix.msl.client.c.PingRequester is built on every call, so the retry in migrate
   * does not reuse the first attempt's instance.
   */
  protected final void sendMigrationRequest(UserIdToken userIdToken, com.netflix.msl.client.SimpleMslContext mslContext, String userId) throws MslErrorException, IOException, MslException {
    // Reads the master token again from the main store at send time, so a retry uses whatever
    // token the store holds then, not the one migrate captured.
    new com.netflix.msl.client.c.PingRequester(this.client).ping(mslContext, userId, new MigrationUserAuthData(this.client.getMslContext(), this.client.getMslStore().getMasterToken(), userIdToken, this.client.getDevice().getEsn(), null));
  }

  protected final com.netflix.msl.d.EntityAuthData createNewEntityAuthData() throws MslEntityAuthException, MslCryptoException {
    // Its exceptions reach migrate's caller directly. KeyRequestFailedException is not declared
    // here, so this variant never throws it.
    return com.netflix.mediaclient.d.NetworkHelpers.createAppIdAuthData(this.client.getDevice());
  }

  protected final com.netflix.msl.d.EntityAuthFactory createNewEntityAuthFactory() {
    // Uses the same client.getDevice().getEsn() value that migrate reads as esn.
    PreferenceUtils authUtils = new PreferenceUtils(this.client.getDevice().getEsn());
    // The factory checks identities against the device ESN held by this PreferenceUtils instance.
    return new AppIdAuthFactory(authUtils);
  }

  protected final EntityAuthScheme getNewEntityAuthScheme() {
    // Always returns the same constant, so the third entityAuthFactories key in migrate never varies.
    return ClientEntityAuthScheme.NONE_APPID;
  }
}
