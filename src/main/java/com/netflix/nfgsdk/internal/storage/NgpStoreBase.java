/*
 * Gives store-updating subclasses shared access to a ProviderDiscovery's client context, thread
 * pool and participant lookup. Every writer built from the same owner therefore runs its I/O on
 * that owner's single executor.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.Context;
import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * NgpStoreBase is a base class for all of the common NGP Store updating objects.
 */
public abstract class NgpStoreBase {
    /** Platform client context to get access to client specific data. */
    protected final PlatformClientContext clientContext;
    /** Thread pool used to do the I/O. */
    protected final ExecutorService executor;
    /** Owner that does the provider discovery. */
    private final ProviderDiscovery owner;

    /**
     * Constructor.
     * @param owner Owner that handles the provider discovery.
     */
    public NgpStoreBase(ProviderDiscovery owner) {
        // These are taken from the owner rather than created here, so the owner must be non-null
        // and fully constructed first.
        this.clientContext = owner.clientContext;
        this.executor = owner.executor;
        this.owner = owner;
    }

    /**
     * Gets the list of all NGP participants.
     * @return List of URIs to all NGP participants.
     */
    protected final List<Uri> getProviderUris() {
        // Nothing is cached here, so each call repeats the owner's package query and sees
        // participants installed or revoked since the last call.
        return owner.getProviderUris();
    }

    /**
     * Returns the package name for the client.
     * @return client's package name.
     */
    protected final String getPackageName() {
        // This is the client app's own package, not a participant's.
        final Context packageContext = clientContext.getAppContext();
        return packageContext.getPackageName();
    }

    /**
     * Returns the client's Android context.
     * @return client's context.
     */
    protected final Context getContext() {
        return clientContext.getAppContext();
    }
}
