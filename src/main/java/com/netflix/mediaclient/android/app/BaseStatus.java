/*
 * Answers success, error and network-error queries by delegating to the stored StatusCode.
 * Subclasses set statusCode in their constructors and supply the message and no-connection
 * answers.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public abstract class BaseStatus implements Status
{

    @Override
    public final boolean isSuccess()
    {
        return statusCode.isSuccess();
    }

    @Override
    public final boolean isError()
    {
        return statusCode.isError();
    }

    @Override
    public final boolean isNetworkError()
    {
        return StatusCode.isNetworkError(statusCode.getValue());
    }

    @Override
    public final StatusCode getStatusCode()
    {
        return statusCode;
    }

    protected StatusCode statusCode;
}
