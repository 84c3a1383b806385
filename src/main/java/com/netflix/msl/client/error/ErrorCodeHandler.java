/*
 * Common type handed back by handlerFor for each supported error code.
 */
package com.netflix.msl.client.error;

public abstract interface ErrorCodeHandler
{
  /**
   * Runs the reaction for one matched error code and takes no arguments.
   */
  public abstract void handle();
}
