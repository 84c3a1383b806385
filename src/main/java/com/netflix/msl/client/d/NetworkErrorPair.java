package com.netflix.msl.client.d;

public final class NetworkErrorPair {

    private final NetworkError first;
    private final NetworkError second;

    public NetworkErrorPair(NetworkError first, NetworkError second) {
        this.first = first;
        this.second = second;
    }

    public final NetworkError second()
    {
        return this.second;
    }

    public final NetworkError find(NetworkError.JSONException kind)
    {
        if (this.first.NetworkError() == kind) {
            return this.first;
        } else if (this.second == null) {
            return null;
        } else if (this.second.NetworkError() == kind) {
            return this.second;
        } else {
            return null;
        }
    }

    public final NetworkError first() {
        return this.first;
    }
}
