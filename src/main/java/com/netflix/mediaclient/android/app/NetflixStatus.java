/*
 * A Status whose code is fixed at construction, while its message and no-connection flag can be
 * set afterwards. toString prints only the code.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public class NetflixStatus extends BaseStatus
{
    public NetflixStatus(StatusCode statusCode)
    {
        // Rejecting null here keeps the inherited isSuccess, isError and isNetworkError from
        // working on a missing code.
        if (statusCode == null)
            throw new IllegalArgumentException("Status code can not be null!");

        this.statusCode = statusCode;
    }

    @Override
    public final boolean isNoConnection()
    {
        return noConnection;
    }

    public final void setNoConnection(boolean noConnection)
    {
        this.noConnection = noConnection;
    }

    @Override
    public final String getMessage()
    {
        return message;
    }

    public final void setMessage(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return "NetflixStatus, " + statusCode;
    }

    /**
     * Stays false until setNoConnection changes it.
     */
    private boolean noConnection;
    private String message;
}
