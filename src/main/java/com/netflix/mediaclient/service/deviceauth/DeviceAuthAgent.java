package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.service.Agent;

/**
 * Device id and SSO token setters write to shared stores, not just local state, so every call has
 * effects outside this agent.
 */
public interface DeviceAuthAgent extends Agent {
    /** Returns the detected device form factor. */
    com.netflix.mediaclient.util.ParseError Request();

    /** Returns the current device id, or null if none is known yet. */
    String eventAdded();

    /** Returns the ESN created during initialization. */
    com.netflix.mediaclient.service.deviceauth.esn.AuthFailureError ParseError();

    /** Returns the verification mode used by this agent. */
    JSONException send();

    /** Returns true when an ESN migration was required or forced. */
    boolean NoConnectionError();

    /** Sets the device id and writes it to the shared device id store. */
    void values(String deviceId);

    /** Writes the SSO token to the shared SSO store. */
    void valueOf(String ssoToken);
}
