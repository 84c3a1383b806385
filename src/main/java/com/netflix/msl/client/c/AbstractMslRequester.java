package com.netflix.msl.client.c;

import com.netflix.mediaclient.util.MslResponseHeaderListener;
import com.netflix.mediaclient.util.ResponseData;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.c.MessageInputStream;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

abstract class AbstractMslRequester {
    protected final com.netflix.msl.client.MslClient client;

    AbstractMslRequester(com.netflix.msl.client.MslClient networkerror) {
        client = networkerror;
    }

    protected final ResponseData receiveResponse(com.netflix.msl.client.MslClient.PendingMessage networkerror_2)
            throws MslException, IOException, MslErrorException {
        Future<com.netflix.msl.c.MslControl.MslChannel> future = networkerror_2.channel;
        MessageInputStream networkerror;
        try {
            com.netflix.msl.c.MslControl.MslChannel eventadded = future.get();
            if (eventadded == null) {
                throw new IllegalStateException("No MslChannel");
            }
            networkerror = eventadded.input;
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
        com.netflix.msl.c.ErrorHeader mslerror = networkerror.getErrorHeader();
        byte[] msgRequest;
        if(mslerror != null)
        {
            mslerror.getErrorMessage();
            com.netflix.msl.client.error.ErrorCodeHandler handler = com.netflix.msl.client.error.NullMslStore.handlerFor(mslerror, client);
            if(handler == null)
                mslerror.getInternalCode();
            else
                handler.handle();
            throw new MslErrorException(mslerror);
        } else
        {
            msgRequest = MslResponseHeaderListener.readFully(networkerror);
        }
        HttpMslUrl connection = networkerror_2.url;
        networkerror.getSourceId();
        return new ResponseData(msgRequest, connection.getResponseHeaders(networkerror.getSourceId()));
    }
}
