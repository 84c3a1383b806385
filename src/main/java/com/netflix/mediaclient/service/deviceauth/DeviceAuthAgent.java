package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.service.Agent;

/**
 * Device id and SSO token setters write to shared stores, not just local state, so every call has
 * effects outside this agent.
 */
public interface DeviceAuthAgent extends Agent {
    /** Returns the detected device form factor. */
    com.netflix.mediaclient.util.DeviceType getFormFactor();

    /** Returns the current device id, or null if none is known yet. */
    String getDeviceId();

    /** Returns the ESN created during initialization. */
    com.netflix.mediaclient.service.deviceauth.esn.EsnProvider getEsnProvider();

    /** Returns the verification mode used by this agent. */
    VerificationMode getVerificationMode();

    /** Returns true when an ESN migration was required or forced. */
    boolean isEsnMigrationRequired();

    /** Sets the device id and writes it to the shared device id store. */
    void setDeviceId(String deviceId);

    /** Writes the SSO token to the shared SSO store. */
    void setSsoToken(String ssoToken);
}
