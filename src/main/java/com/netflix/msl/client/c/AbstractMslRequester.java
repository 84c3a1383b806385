/*
 * Provides the shared receive path for MSL requesters. A subclass sends through
 * client.getControl().send and keeps the Future channel and its HttpMslUrl in a PendingMessage. It
 * then calls receiveResponse, which blocks for the channel. An error header is turned into a
 * thrown MslErrorException after any matching handler runs; otherwise the whole body is read and
 * paired with the response headers recorded for that message.
 */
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

    AbstractMslRequester(com.netflix.msl.client.MslClient client) {
        this.client = client;
    }

    protected final ResponseData receiveResponse(com.netflix.msl.client.MslClient.PendingMessage message)
            throws MslException, IOException, MslErrorException {
        Future<com.netflix.msl.c.MslControl.MslChannel> future = message.channel;
        MessageInputStream input;
        try {
            // Blocks until the send completes; get is called without a timeout.
            com.netflix.msl.c.MslControl.MslChannel channel = future.get();
            if (channel == null) {
                throw new IllegalStateException("No MslChannel");
            }
            input = channel.input;
        } catch (ExecutionException e) {
            // Unwraps the task's failure. An MslException or a runtime exception is rethrown as it
            // is. Anything else, such as a checked IOException, is wrapped in RuntimeException and
            // so does not reach callers as a declared IOException.
            Throwable cause = e.getCause();
            if(cause instanceof MslException){
                throw (MslException)cause;
            }
            else if(cause instanceof RuntimeException){
                throw (RuntimeException)cause;
            }
            else{
                throw new RuntimeException(cause);
            }
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
        com.netflix.msl.c.ErrorHeader errorHeader = input.getErrorHeader();
        byte[] body;
        if(errorHeader != null)
        {
            errorHeader.getErrorMessage();
            // A handler that matches the error header runs before the throw, so its side effects
            // happen even though the caller still gets MslErrorException.
            com.netflix.msl.client.error.ErrorCodeHandler handler = com.netflix.msl.client.error.NullMslStore.handlerFor(errorHeader, client);
            if(handler == null)
                errorHeader.getInternalCode();
            else
                handler.handle();
            throw new MslErrorException(errorHeader);
        } else
        {
            body = MslResponseHeaderListener.readFully(input);
        }
        HttpMslUrl url = message.url;
        input.getSourceId();
        // The headers come from the HttpMslUrl kept with the message, looked up by the input's
        // source id.
        return new ResponseData(body, url.getResponseHeaders(input.getSourceId()));
    }
}
