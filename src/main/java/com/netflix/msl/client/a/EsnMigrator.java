/*
 * Declares the single migrate entry point. AbstractEsnMigrator implements it with a fixed order of
 * steps and lets subclasses supply the request.
 */
package com.netflix.msl.client.a;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.error.KeyRequestFailedException;

/**
 * Callers must handle all four declared checked exceptions.
 */
public abstract interface EsnMigrator {
  public abstract void migrate() throws EsnMigrationFailedException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException;
}
