/*
 * Drives startup through DependencyValidator. The constructor checks the graph and gives every
 * agent the service provider. startInit then starts the agents with no dependencies, and each
 * agent's onInitComplete callback starts its ready dependents and may settle the single result.
 * Listeners are queued under the instance lock until that result exists and are then notified
 * outside the lock.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform. Init starts with the agents that depend on nothing; each agent that becomes ready
 * starts the dependents whose dependencies are then all ready. The platform is initialised once
 * every agent is ready, and fails with the status of the first agent that fails, after which the
 * agents to init on error are started. Agents call back on their own Handler, so all of this runs
 * on the thread that created them.
 */
public final class NetflixPlatformImpl implements NetflixPlatform, InitCallback {
    private final ServiceProvider serviceProvider;
    private final DependencyValidator validator;
    private final List<PlatformInitListener> listeners = new ArrayList<>();
    /**
     * Guards startInit so the root agents get init at most once.
     */
    private boolean initStarted;
    /** Null until the platform initialised or failed. */
    private InitializationAgentResult initResult;

    NetflixPlatformImpl(ServiceProvider serviceProvider, BaseAgent[] agents, BaseAgent[] agentsToInitOnError) {
        this.serviceProvider = serviceProvider;
        validator = new DependencyValidator(agents, agentsToInitOnError);
        // Both checks run before any agent is wired or started.
        validator.validateNoCycles();
        validator.checkAgentsToInitOnError();
        // Every agent, error-path ones included, gets the provider before any init can run.
        for (BaseAgent agent : agents) {
            agent.setServiceProvider(serviceProvider);
        }
        for (BaseAgent agent : agentsToInitOnError) {
            agent.setServiceProvider(serviceProvider);
        }
    }

    @Override
    public ServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    @Override
    public void addInitListener(PlatformInitListener listener) {
        // The null check and the add share the lock with onInitComplete. A listener added while
        // the result is being set is therefore either queued and notified there, or notified here,
        // never both.
        synchronized (this) {
            if (initResult == null) {
                listeners.add(listener);
                return;
            }
        }
        // Called outside the lock, since the result no longer changes once set.
        notifyListener(listener);
    }

    @Override
    public synchronized void startInit() {
        if (initStarted) {
            return;
        }
        initStarted = true;
        for (Agent agent : validator.getAgentsWithoutDependencies()) {
            ((BaseAgent) agent).init(this);
        }
    }

    @Override
    public synchronized boolean isInitialized() {
        return initResult != null && initResult.status.isSuccess();
    }

    @Override
    public <T extends Agent> void registerAgentReadyListener(Class<T> agentClass, AgentReadyListener<T> listener) {
        serviceProvider.registerAgentReadyListener(agentClass, listener);
    }

    @Override
    public void onInitComplete(Agent agent, Status status) {
        List<PlatformInitListener> toNotify;
        synchronized (this) {
            // Once a result exists, later callbacks are ignored, for example a second agent
            // failing or an agent finishing after a failure.
            if (initResult != null) {
                return;
            }
            if (status.isSuccess()) {
                // Example: when deviceAuth reports success, msl lists only deviceAuth, so its
                // markDependencyReady returns true and it is started within this same call.
                for (Agent dependent : validator.getDependents(agent.getAgentName())) {
                    if (dependent.markDependencyReady(agent.getAgentName())) {
                        ((BaseAgent) dependent).init(this);
                    }
                }
                if (!validator.allAgentsReady()) {
                    return;
                }
                // Success needs no failing agent, so null is stored with OK.
                initResult = new InitializationAgentResult(CommonStatus.OK, null);
            } else {
                initResult = new InitializationAgentResult(status, agent);
                // Error-path agents get a no-op callback, so their outcome never comes back into
                // this method.
                for (Agent onError : validator.getAgentsToInitOnError()) {
                    ((BaseAgent) onError).init((initialized, result) -> { });
                }
            }
            // Listeners are copied and cleared under the lock, then called outside it, so a
            // listener can call back into the platform without blocking on this lock.
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        // The debug report uses the app context of the agent whose callback ended init.
        DebugReporter.logInit(((BaseAgent) agent).getAppContext(), initResult.status);
        for (PlatformInitListener listener : toNotify) {
            notifyListener(listener);
        }
    }

    private void notifyListener(PlatformInitListener listener) {
        Status status = initResult.status;
        if (status.isSuccess()) {
            // On success the listener receives the user agent fetched from the service provider.
            listener.onInitialized(serviceProvider.getAgent(UserAgent.class));
        } else {
            listener.onInitFailed(status);
        }
    }
}
