/*
 * Base for handlers of one MSL internal error code. The constructor rejects an error header whose
 * internal code differs from the subclass's errorCode(), then keeps the client so that handle()
 * can use it.
 */
package com.netflix.msl.client.error;

abstract class AbstractErrorCodeHandler
  implements ErrorCodeHandler
{
  protected com.netflix.msl.client.MslClient client;

  AbstractErrorCodeHandler(com.netflix.msl.c.ErrorHeader error, com.netflix.msl.client.MslClient client)
  {
    // errorCode() runs here before the subclass constructor body. It must therefore return a
    // static value, as ERROR_CODE is.
    if (error.getInternalCode() != errorCode())
      throw new IllegalArgumentException("This class handle error code " + errorCode() + " and not " + error.getInternalCode());
    error.getInternalCode();
    error.getErrorMessage();
    error.getMslError();
    error.getMslError().getResponseCode();
    this.client = client;
  }

  abstract int errorCode();
}
