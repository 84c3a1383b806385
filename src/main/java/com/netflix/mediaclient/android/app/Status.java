package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

import java.io.Serializable;

/**
 * Serializable, so any fields of an implementation, StatusCode included, must be serializable for
 * it to be written.
 */
public interface Status extends Serializable
{

    /**
     * @return True when the status code is a success.
     */
    boolean isSuccess();

    /**
     * @return True when the status code is an error.
     */
    boolean isError();

    boolean isNetworkError();

    boolean isNoConnection();

    /**
     * @return Status code.
     */
    StatusCode getStatusCode();

    /**
     * @return Status message.
     */
    String getMessage();

}
