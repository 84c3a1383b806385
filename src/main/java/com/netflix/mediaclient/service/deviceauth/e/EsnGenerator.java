/*
 * Contract for turning a MediaDrm provisioning request into ESN bytes, which may fail with JSON,
 * I/O or MSL errors.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;

public interface EsnGenerator {
    byte[] generate(com.netflix.mediaclient.d.c.MediaDrmApi.ProvisionRequest request) throws com.netflix.android.org.json.JSONException, IOException, MslException, MslErrorException;
}
