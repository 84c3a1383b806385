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
    boolean AuthFailureError();

    /**
     * @return True when the status code is an error.
     */
    boolean JSONException();

    boolean isNetworkError();

    boolean isNoConnection();

    /**
     * @return Status code.
     */
    StatusCode valueOf();

    /**
     * @return Status message.
     */
    String getMessage();

}
