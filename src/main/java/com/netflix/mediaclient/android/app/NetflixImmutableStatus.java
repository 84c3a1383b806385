/*
 * A Status tied to one StatusCode that never reports a lost connection and has no message. Its
 * constructor can only be called from this package.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public final class NetflixImmutableStatus extends BaseStatus
{
    NetflixImmutableStatus(StatusCode statusCode)
    {
        this.statusCode = statusCode;
    }

    @Override
    public final boolean isNoConnection()
    {
        return false;
    }

    @Override
    public final String getMessage()
    {
        return null;
    }

    @Override
    public final String toString()
    {
        return "NetflixImmutableStatus, " + statusCode;
    }
}
