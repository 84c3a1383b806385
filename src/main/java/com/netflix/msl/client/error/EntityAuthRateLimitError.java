/*
 * Handles MSL error 204055 for a tripped entity auth rate limit. It checks whether the client's
 * MSL store holds a master token and a crypto context for it, and measures the free space on the
 * data partition. It then logs the error through the client's session.
 */
package com.netflix.msl.client.error;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class EntityAuthRateLimitError extends AbstractErrorCodeHandler
{
  /**
   * Returned by errorCode and inserted into the logged message.
   */
  static int ERROR_CODE = 204055;

  EntityAuthRateLimitError(com.netflix.msl.c.ErrorHeader error, com.netflix.msl.client.MslClient client)
  {
    super(error, client);
  }

  final int errorCode()
  {
    return ERROR_CODE;
  }

  public final void handle()
  {
    com.netflix.msl.g.MasterToken masterToken = this.client.getMslStore().getMasterToken();
    boolean hasMasterToken = masterToken != null;
    // The && stops the crypto context lookup when there is no master token, so the store is never
    // asked about a null token.
    boolean hasCryptoContext = hasMasterToken && this.client.getMslStore().getCryptoContext(masterToken) != null;
    // Gathers store and storage diagnostics before reporting the error.
    File dataDirectory = Environment.getDataDirectory();
    StatFs statFs = new StatFs(dataDirectory.getAbsolutePath());
    // Free bytes are available blocks times block size, for example 1000 × 4096 = 4,096,000. Both
    // values are long, so the product is computed in long.
    long availableBytes = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    Map<String, String> diagnostics = new HashMap<String, String>();
    diagnostics.put("masterTokenExist", String.valueOf(hasMasterToken));
    diagnostics.put("cryptoContextExists", String.valueOf(hasCryptoContext));
    diagnostics.put("availableFileSystem", String.valueOf(availableBytes));
    this.client.getSession().logError("MSL error " + ERROR_CODE + ": Entity auth rate limit tripped.");
  }
}
