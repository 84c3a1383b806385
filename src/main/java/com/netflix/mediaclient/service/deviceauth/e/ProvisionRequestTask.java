/*
 * Base of the provisioning tasks: an AsyncTask whose background step posts once with the Apache
 * HTTP client. performRequest asks the subclass for the URL, lets it fill in the request, sets the
 * timeouts and sends. The listener is called from inside performRequest, so its callbacks run on
 * the background thread rather than the main thread. The listener may be null, in which case the
 * result is only returned.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Base for one-shot POST tasks that run off the main thread. Subclasses supply the URL and fill in
 * the request.
 */
public abstract class ProvisionRequestTask extends AsyncTask<Void, Void, byte[]>
{
    protected com.netflix.mediaclient.d.c.MediaDrmApi.ProvisionRequest requestData;
    protected DeviceAuthCallback listener;
    /**
     * Both timeouts are set only in the constructor and applied to the client on every request.
     */
    private int connectionTimeout;
    private int socketTimeout;
    
    ProvisionRequestTask(final com.netflix.mediaclient.d.c.MediaDrmApi.ProvisionRequest requestData, final DeviceAuthCallback listener) {
        // Both values are in milliseconds: 5 s to connect and 3 s to wait for data.
        this.connectionTimeout = 5000;
        this.socketTimeout = 3000;
        this.requestData = requestData;
        this.listener = listener;
    }
    
    protected abstract String getUrl();
    
    protected byte[] performRequest() {
        // A new client is built on every call, so connections are not reused between tasks.
        final DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        // getUrl is called here, so a subclass's URL is read at send time, not at construction.
        final HttpPost httpPost = new HttpPost(this.getUrl());
        this.prepareRequest(httpPost);
        final HttpParams params = defaultHttpClient.getParams();
        // The timeouts go on the client's parameters after prepareRequest, so a subclass cannot
        // change them through the request object.
        HttpConnectionParams.setConnectionTimeout(params, this.connectionTimeout);
        HttpConnectionParams.setSoTimeout(params, this.socketTimeout);
        byte[] byteArray = null;
        try {
            final HttpResponse response = defaultHttpClient.execute(httpPost);
            final int statusCode = response.getStatusLine().getStatusCode();
            // Only 200 reads the body. A 400 sends the no-argument callback and returns early. Any
            // other status, or an IOException, falls through and reports null through
            // onSuccess(byte[]).
            if (statusCode == 200) {
                byteArray = EntityUtils.toByteArray(response.getEntity());
            }
            else if (statusCode == 400) {
                if (this.listener != null) {
                    this.listener.onFailure();
                }
                return null;
            }
        }
        catch (IOException ex) {}
        if (this.listener != null) {
            this.listener.onSuccess(byteArray);
        }
        return byteArray;
    }
    
    @Override
    protected byte[] doInBackground(final Void... array) {
        return this.performRequest();
    }
    
    protected abstract void prepareRequest(final HttpPost httpPost);
}
