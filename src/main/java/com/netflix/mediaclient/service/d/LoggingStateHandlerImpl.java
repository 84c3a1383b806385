/*
 * Carries out the logging agent's lifecycle steps. start re-adds the device contexts and sets the
 * connection context, each state check refreshes the connection context through
 * NetworkContextUpdater, and timeout, flush, release and stop all flush the shared Logger.
 */
package com.netflix.mediaclient.service.d;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The logging agent's state: the session's device contexts once the agent starts, the network
 * context at each state check, and the flushes.
 */
final class LoggingStateHandlerImpl implements LoggingStateHandler {
    private final Context context;
    /**
     * One updater serves the handler's whole lifetime; it holds no state, so repeated checks only
     * rewrite the logger's contexts.
     */
    private final NetworkContextUpdater networkContext = new NetworkContextUpdater();

    LoggingStateHandlerImpl(PlatformClientContext clientContext, ServiceProvider serviceProvider) {
        // Only the application context is kept from the client context.
        this.context = clientContext.getAppContext();
    }

    @Override
    public void start(ScheduledExecutorService executor) {
        // The ESN is known by now (the agent starts after device auth), so the contexts are set again.
        LogSessionHelper.addDeviceContexts(context);
        // Sets the connection context once at start, so it is present before the first state
        // check.
        networkContext.updateNetworkContext(context);
    }

    @Override
    public void onTimeout() {
        // Timeout, flush, release and stop all do the same thing: flush the shared Logger.
        Logger.INSTANCE.flush();
    }

    @Override
    public void checkState() {
        // Each check recomputes the connection context from the current network.
        networkContext.updateNetworkContext(context);
    }

    @Override
    public void flushLogs() {
        Logger.INSTANCE.flush();
    }

    @Override
    public void release() {
        Logger.INSTANCE.flush();
    }

    @Override
    public void stop() {
        Logger.INSTANCE.flush();
    }
}
