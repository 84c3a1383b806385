/*
 * Sends a DRM provisioning request over HTTP. The POST goes to the URL that the provision request
 * names, with a JSON body holding one field, "signedRequest", that carries the request bytes as
 * text. Sending, timeouts and response handling come from ProvisionRequestTask.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

final class HttpProvisionRequestTask extends ProvisionRequestTask
{
    HttpProvisionRequestTask(final com.netflix.mediaclient.d.c.MediaDrmApi.ProvisionRequest requestData, final DeviceAuthCallback listener) {
        super(requestData, listener);
    }
    
    @Override
    protected final String getUrl() {
        // The target URL comes from the request data, not from a fixed address.
        return this.requestData.getDefaultUrl();
    }
    
    @Override
    protected final void prepareRequest(final HttpPost httpPost) {
        httpPost.setHeader("Content-Type", "application/json");
        final JSONObject jsonObject = new JSONObject();
        try {
            // The signed request bytes become a String in the platform default charset. If
            // building the JSON or the entity fails, the post goes out with the header but no
            // body.
            jsonObject.put("signedRequest", new String(this.requestData.getData()));
            httpPost.setEntity(new StringEntity(jsonObject.toString()));
        }
        catch (org.json.JSONException ex) {}
        catch (UnsupportedEncodingException ex2) {}
    }
}
