/*
 * Wires the whole platform in one static call. The agents are built on one shared client context
 * in a fixed dependency chain and given to the service provider as one array. NetflixPlatformImpl
 * then receives them with the error-path agents kept apart, and it checks the graph and runs init.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.service.user.UserAgentImpl;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.f.GameSessionAgent;

/**
 * Builds the platform with its agents. Agents bind their Handler to the calling thread, which must
 * have a Looper (the main thread does).
 */
final class NetflixPlatformFactory {
    private NetflixPlatformFactory() {
    }

    static NetflixPlatformImpl create(PlatformClientContext context) {
        // Runs before any agent constructor, so the context is registered with
        // InitializationAgentResult before any agent exists.
        InitializationAgentResult.setClientContext(context);
        // Each agent names only its nearest dependency.
        BaseAgent[] agents = {
            new com.netflix.mediaclient.service.deviceauth.DeviceAuthAgentImpl(context, null, new com.netflix.mediaclient.service.deviceauth.e.DrmErrorReporter()),
            new com.netflix.mediaclient.service.msl.MslAgent(context, new String[] {"deviceAuth"}),
            new com.netflix.mediaclient.service.c.ClientAgent(context, new String[] {"msl"}, new com.netflix.mediaclient.net.NetworkConfig()),
            new UserAgentImpl(context, new String[] {"network"}),
            new com.netflix.mediaclient.service.e.SdkConfigAgent(context, new String[] {"network"}),
            new SyntheticAllocationAgent(context, new String[] {"network"}),
            new com.netflix.mediaclient.service.d.LoggingAgentImpl(context, com.netflix.mediaclient.service.d.LogSessionHelper.startSession(context.getAppContext()), new String[] {"network"}),
            new GameSessionAgent(context, new String[] {"user"}),
        };
        // The error-path group is empty, so a failed init starts no extra agents.
        BaseAgent[] agentsToInitOnError = new BaseAgent[0];
        // The service provider sees both groups in one array, the regular agents first and then
        // the error-path ones.
        Agent[] allAgents = new Agent[agents.length + agentsToInitOnError.length];
        System.arraycopy(agents, 0, allAgents, 0, agents.length);
        System.arraycopy(agentsToInitOnError, 0, allAgents, agents.length, agentsToInitOnError.length);
        ServiceProvider serviceProvider = new ServiceProviderImpl(context, allAgents);
        // The groups are kept separate here, so the platform can start the error-path agents only
        // after a failure.
        return new NetflixPlatformImpl(serviceProvider, agents, agentsToInitOnError);
    }
}
