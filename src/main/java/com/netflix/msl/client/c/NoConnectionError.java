package com.netflix.msl.client.c;

import com.netflix.mediaclient.util.MslResponseHeaderListener;
import com.netflix.mediaclient.util.ResponseData;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.c.Request$ResourceLocationType;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

abstract class NoConnectionError {
    protected final com.netflix.msl.client.NetworkError client;

    NoConnectionError(com.netflix.msl.client.NetworkError networkerror) {
        client = networkerror;
    }

    protected final ResponseData AuthFailureError(com.netflix.msl.client.NetworkError.NetworkError_2 networkerror_2)
            throws MslException, IOException, MslErrorException {
        Future<com.netflix.msl.c.eventAdded.ResourceLocationType> future = networkerror_2.JSONException;
        Request$ResourceLocationType networkerror;
        try {
            com.netflix.msl.c.eventAdded.ResourceLocationType eventadded = future.get();
            if (eventadded == null) {
                throw new IllegalStateException("No MslChannel");
            }
            networkerror = eventadded.NetworkError;
        } catch (ExecutionException executionexception) {
            Throwable throwable = executionexception.getCause();
            if(throwable instanceof MslException){
                throw (MslException)throwable;
            }
            else if(throwable instanceof RuntimeException){
                throw (RuntimeException)throwable;
            }
            else{
                throw new RuntimeException(throwable);
            }
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
        com.netflix.msl.c.AuthFailureError mslerror = networkerror.JSONException();
        byte[] msgRequest;
        if(mslerror != null)
        {
            mslerror.ParseError();
            com.netflix.msl.client.error.values handler = com.netflix.msl.client.error.JSONException.values(mslerror, client);
            if(handler == null)
                mslerror.JSONException();
            else
                handler.values();
            throw new MslErrorException(mslerror);
        } else
        {
            msgRequest = MslResponseHeaderListener.readFully(networkerror);
        }
        ServerError connection = networkerror_2.values;
        networkerror.NoConnectionError();
        return new ResponseData(msgRequest, connection.NetworkError(networkerror.NoConnectionError()));
    }
}
