/*
 * Finds installed apps that expose an NGP store content provider and builds one content URI for
 * each app not on the config's revoked list. It also owns the thread pool that NgpStoreBase
 * subclasses borrow. The pool has between 2 and 32 core threads: 8 CPUs give 8 core threads and a
 * maximum of 32, while 1 CPU gives 2 and 8. Each lookup queries the package manager afresh, and
 * nothing is kept between calls.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.netflix.mediaclient.service.e.ConfigAgent;
import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Finds the NGP participants and holds the thread pool used to write to them.
 */
public abstract class ProviderDiscovery implements NgpStoreApi {
    /** Number of core threads: the CPU count, clamped to 2..32. */
    private static final int CORES =
            Math.max(Math.min(Runtime.getRuntime().availableProcessors(), 32), 2);
    /** Maximum number of threads in the pool. */
    private static final int MAX_POOL_SIZE =
            Math.min(CORES << 2, 32);
    /** Work queue that stores all of the work to be done. */
    private final BlockingQueue<Runnable> workQueue =
            new LinkedBlockingQueue<>();
    /** Thread pool used to do the I/O. */
    protected final ExecutorService executor =
            new ThreadPoolExecutor(CORES, MAX_POOL_SIZE,
                    60, TimeUnit.SECONDS, workQueue);
    /** Client information. */
    protected final PlatformClientContext clientContext;
    /** Service registry for fetching other objects. */
    private final ServiceProvider service;

    /**
     * The executor is built by field initialisers before this body runs, so every instance owns
     * its own pool regardless of the arguments.
     */
    public ProviderDiscovery(PlatformClientContext clientContext,
            ServiceProvider service) {
        this.clientContext = clientContext;
        this.service = service;
    }

    /**
     * Finds all NGP participants.
     * @return List of NGP participants.
     */
    protected final List<Uri> getProviderUris() {
        // Get the blocking list of Apps we do not talk to.
        final ConfigAgent configAgent =
                service.getAgent(ConfigAgent.class);
        final Context context = clientContext.getAppContext();
        // Get list of packages that are NGP participants.
        final List<String> packages = new ArrayList<>();
        final Intent intent = new Intent();
        // Participants are found by declaring a content provider that answers this action; flags
        // of 0 add no extra match options.
        intent.setAction("com.netflix.android.action.ngpdiscover");
        for (final ResolveInfo resolveInfo :
            context.getPackageManager().queryIntentContentProviders(
                    intent, 0)) {
            // Entries without provider info or a package name are skipped. A package with several
            // matching providers is added once per provider, so its URI can appear more than once.
            if (resolveInfo != null
                && resolveInfo.providerInfo != null
                && resolveInfo.providerInfo.packageName != null) {
                packages.add(resolveInfo.providerInfo.packageName);
            }
        }
        // Remove all Apps we do not talk to.
        final Collection<String> blackListed = configAgent.getSsoRevokedAppPackages();
        final List<Uri> providerUris = new ArrayList<>();
        for (final String packageName : packages) {
            if (!blackListed.contains(packageName)) {
                providerUris.add(Uri.parse(
                        "content://" + packageName + "/ngp/ngpstore"));
            }
        }
        // Returned read-only; an empty list means no participants, and callers then queue nothing.
        return Collections.unmodifiableList(providerUris);
    }
}
