/*
 * Produces the provisioning response in the background without any network call. The EsnGenerator
 * turns the provision request into response bytes, and the listener receives them through
 * onSuccess, or gets onFailure if there are none. Both performRequest and doInBackground are
 * overridden, so the HTTP path of the base class never runs, and the URL and request hooks are
 * left empty.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import org.apache.http.client.methods.HttpPost;

/**
 * Variant that gets its response bytes from the processor instead of over HTTP. For that reason
 * the URL hook returns null and the request hook does nothing.
 */
public final class LocalProvisionRequestTask extends ProvisionRequestTask
{
    private EsnGenerator processor;
    
    LocalProvisionRequestTask(final EsnGenerator processor, final com.netflix.mediaclient.d.c.MediaDrmApi.ProvisionRequest requestData, final DeviceAuthCallback listener) {
        super(requestData, listener);
        this.processor = processor;
    }
    
    @Override
    protected final String getUrl() {
        return null;
    }
    
    @Override
    protected final byte[] performRequest() {
        // Any throwable from the processor is swallowed and result stays null. The listener then
        // gets the no-argument onFailure callback instead of the bytes.
        byte[] result = null;
        try {
            // The generator receives the whole provision request, not just its data bytes.
            result = this.processor.generate(this.requestData);
        }
        catch (Throwable t) {
        }
        if (this.listener != null) {
            // Unlike the HTTP path of the base class, onSuccess here never receives null.
            if (result != null) {
                this.listener.onSuccess(result);
            }
            else {
                this.listener.onFailure();
            }
        }
        return result;
    }
    
    @Override
    protected final byte[] doInBackground(final Void... array) {
        // Overridden so the background step calls this class's performRequest directly.
        return this.performRequest();
    }
    
    @Override
    protected final void prepareRequest(final HttpPost httpPost) {
    }
}
