package com.netflix.mediaclient.service.deviceauth.e;

import org.apache.http.client.methods.HttpPost;

/**
 * Variant that gets its response bytes from the processor instead of over HTTP. For that reason
 * the URL hook returns null and the request hook does nothing.
 */
public final class EventSender extends TimeoutError
{
    private EsnGenerator processor;
    
    EventSender(final EsnGenerator processor, final com.netflix.mediaclient.d.c.MediaDrmApi.ProvisionRequest requestData, final DeviceAuthCallback listener) {
        super(requestData, listener);
        this.processor = processor;
    }
    
    @Override
    protected final String JSONException() {
        return null;
    }
    
    @Override
    protected final byte[] NetworkError() {
        // Any throwable from the processor is swallowed and result stays null. The listener then
        // gets the no-argument NetworkError callback instead of the bytes.
        byte[] result = null;
        try {
            result = this.processor.generate(this.AuthFailureError);
            if (result != null) {
                Integer.valueOf(result.length);
            }
        }
        catch (Throwable t) {
        }
        if (this.values != null) {
            if (result != null) {
                this.values.onSuccess(result);
            }
            else {
                this.values.onFailure();
            }
        }
        return result;
    }
    
    @Override
    protected final byte[] doInBackground(final Void... array) {
        return this.NetworkError();
    }
    
    @Override
    protected final void valueOf(final HttpPost httpPost) {
    }
}
