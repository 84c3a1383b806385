package com.netflix.msl.client.a;

import com.netflix.mediaclient.util.canSendEvent;
import com.netflix.mediaclient.util.l10n.JSONException;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.d.EventSender;
import com.netflix.msl.d.NoConnectionError;
import com.netflix.msl.d.Request;
import com.netflix.msl.d.ResourceLocationType;
import com.netflix.msl.d.ServerError;
import com.netflix.msl.g.ParseError;
import com.netflix.msl.io.eventAdded;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;

/**
 * handleError fixes the order of steps, and subclasses supply the request pieces and the send.
 */
abstract class AbstractErrorHandler implements ErrorHandler {
  protected com.netflix.msl.client.NetworkError client;

  public AbstractErrorHandler(com.netflix.msl.client.NetworkError client) {
    this.client = client;
  }

  /**
   * A null store entry, key or token ends the call through client.AuthFailureError() with no send
   * and no exception.
   */
  public final void handleError() throws EsnMigrationFailedException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
    com.netflix.msl.g.values storeData = this.client.send().NetworkError();
    if (storeData == null) {
      this.client.AuthFailureError();
      return;
    }
    String storeKey = this.client.VolleyError().AuthFailureError();
    if (storeKey == null) {
      this.client.AuthFailureError();
      return;
    }
    // The token is looked up by storeKey, so the key must be resolved first.
    ParseError storeToken = this.client.send().JSONException(storeKey);
    if (storeToken == null) {
      this.client.AuthFailureError();
      return;
    }
    // Exceptions thrown here occur before the try, so they propagate as declared and are not
    // turned into EsnMigrationFailedException.
    com.netflix.msl.d.NetworkError authData = createNetworkError();
    ServerError serverError = new ServerError(this.client.eventAdded(), storeData, authData, null);
    com.netflix.msl.client.b.valueOf clientContext = new com.netflix.msl.client.b.valueOf(this.client.valueOf(), this.client.VolleyError(), this.client.NoConnectionError());
    String currentId = this.client.TimeoutError().valueOf();
    com.netflix.msl.d.KeyStore clientValues = this.client.EventSender();
    HashMap schemeMap = new HashMap();
    new canSendEvent(this.client.VolleyError().JSONException(currentId));
    schemeMap.put(NoConnectionError.valueOf, new EventSender(clientValues, new JSONException()));
    schemeMap.put(ResourceLocationType.MIGRATION, new Request(storeData));
    // HashMap.put replaces an equal key, so if this key equals an earlier one, this entry wins.
    schemeMap.put(createNoConnectionError(), createJsonException());
    HashMap authMap = new HashMap();
    authMap.put(com.netflix.msl.a.valueOf.values, new com.netflix.msl.Request(this.client.VolleyError()));
    com.netflix.msl.client.values request = com.netflix.msl.client.values.JSONException().NetworkError(serverError).NetworkError(clientContext).JSONException(schemeMap).NetworkError(authMap).values(this.client.NoConnectionError()).AuthFailureError(new HashSet<eventAdded>() {
      {
        add(eventAdded.AuthFailureError);
      }
    }).valueOf();
    // The same request object is sent again on retry.
    try {
      sendErrorResponse(storeToken, request, storeKey);
    } catch (IOException localIOException) {
      // an I/O failure gets one retry
      try {
        // Any Throwable from the second attempt, runtime errors included, becomes
        // EsnMigrationFailedException without its cause.
        sendErrorResponse(storeToken, request, storeKey);
      } catch (Throwable localThrowable) {
        throw new EsnMigrationFailedException();
      }
    } catch (MslErrorException localMslErrorException) {
      throw new EsnMigrationFailedException();
    } catch (MslException localMslException) {
      throw new EsnMigrationFailedException();
    }
    // Reached only after one send attempt returns normally.
    this.client.AuthFailureError(clientContext);
  }

  protected abstract void sendErrorResponse(ParseError storeToken, com.netflix.msl.client.values request, String storeKey)
          throws MslErrorException, IOException, MslException;

  protected abstract com.netflix.msl.d.NetworkError createNetworkError() throws MslEntityAuthException, MslCryptoException, KeyRequestFailedException;

  protected abstract com.netflix.msl.d.JSONException createJsonException();

  protected abstract NoConnectionError createNoConnectionError();
}
