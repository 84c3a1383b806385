package com.netflix.mediaclient.service.deviceauth.e;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

/**
 * Contract of the crypto provider that ServerError keeps as one shared instance for the process.
 */
public interface NetworkError
{
    public static final byte[] BYTES = {10, 122, 0, 108, 56, 43};
    
    boolean AuthFailureError(final com.netflix.mediaclient.util.Request p0, final com.netflix.mediaclient.util.JSONException p1, final byte[] p2, final byte[] p3);
    
    com.netflix.mediaclient.util.Request values(final com.netflix.msl.a.KeyRequestData p0, final byte[] p1) throws ProvideKeyResponseFailedException;
    
    byte[] JSONException(final com.netflix.mediaclient.util.Request p0, final com.netflix.mediaclient.util.JSONException p1, final byte[] p2);
    
    byte[] JSONException(final com.netflix.mediaclient.util.Request p0, final com.netflix.mediaclient.util.JSONException p1, final byte[] p2, final byte[] p3);
    
    byte[] NetworkError(final com.netflix.mediaclient.util.Request p0, final com.netflix.mediaclient.util.JSONException p1, final byte[] p2, final byte[] p3);
    
    void NetworkError(final com.netflix.mediaclient.util.Request p0);
    
    Request ServerError();
    
    com.netflix.mediaclient.util.Request JSONException(final com.netflix.mediaclient.util.JSONException p0) throws RestoreKeyFailedException;
    
    /**
     * Building the key request can fail with KeyRequestFailedException, so callers have to handle
     * a request that was never produced.
     */
    com.netflix.msl.a.KeyRequestData JSONException() throws KeyRequestFailedException;
    
    void values() throws RestoreKeyFailedException;
    
    void valueOf();
    
    void Request$ResourceLocationType();
    
    /**
     * Callback given to the provider when ServerError creates it. JSONException delivers a Status,
     * and the other two methods carry no data.
     */
    public interface AuthFailureError
    {
        void NetworkError();
        
        void JSONException(final Status p0);
        
        void values();
    }
}
