package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The three flags all derive from statusCode. A subclass must set it before they are called, or
 * they throw NullPointerException.
 */
public abstract class BaseStatus implements Status
{

    @Override
    public final boolean AuthFailureError()
    {
        return statusCode.valueOf();
    }

    @Override
    public final boolean JSONException()
    {
        return statusCode.AuthFailureError();
    }

    @Override
    public final boolean isNetworkError()
    {
        return StatusCode.NetworkError(statusCode.NetworkError());
    }

    @Override
    public final StatusCode valueOf()
    {
        return statusCode;
    }

    /**
     * Set by subclass constructors and read by every flag method.
     */
    protected StatusCode statusCode;
}
