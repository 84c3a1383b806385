/*
 * Adds no behaviour of its own: every refresh step comes from BaseWorkflow, which is built from
 * the same handler, agent and MSL agent as the other workflows.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

/**
 * Profile list refresh on request: the base workflow's account data fetch.
 */
final class RefreshProfilesWorkflow extends BaseWorkflow {
    RefreshProfilesWorkflow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.MslAgent mslAgent) {
        super(handler, userAgent, mslAgent);
    }
}
