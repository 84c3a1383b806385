package com.netflix.msl.client.a;

import com.netflix.mediaclient.util.canSendEvent;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.d.NoConnectionError;
import com.netflix.msl.d.ResourceLocationType;
import com.netflix.msl.d.VolleyScheme;
import com.netflix.msl.g.ParseError;
import com.netflix.msl.j.JSONException;

import java.io.IOException;

final class DefaultErrorHandler extends AbstractErrorHandler {
  DefaultErrorHandler(com.netflix.msl.client.NetworkError client) {
    super(client);
  }

  /**
   * A new com.netflix.msl.client.c.ParseError is built on every call, so the retry in handleError
   * does not reuse the first attempt's instance.
   */
  protected final void sendErrorResponse(ParseError storeToken, com.netflix.msl.client.values request, String storeKey) throws MslErrorException, IOException, MslException {
    new com.netflix.msl.client.c.ParseError(this.client).JSONException(request, storeKey, new JSONException(this.client.eventAdded(), this.client.send().NetworkError(), storeToken, this.client.TimeoutError().valueOf(), null));
  }

  protected final com.netflix.msl.d.NetworkError createNetworkError() throws MslEntityAuthException, MslCryptoException {
    return com.netflix.mediaclient.d.NetworkHelpers.toMslError(this.client.TimeoutError());
  }

  protected final com.netflix.msl.d.JSONException createJsonException() {
    // Uses the same client.TimeoutError().valueOf() value that handleError reads as currentId.
    canSendEvent event = new canSendEvent(this.client.TimeoutError().valueOf());
    return new VolleyScheme(event);
  }

  protected final NoConnectionError createNoConnectionError() {
    // Always returns the same constant, so the third schemeMap key in handleError never varies.
    return ResourceLocationType.NONE_APPID;
  }
}
