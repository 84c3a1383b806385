package com.netflix.msl.client.d;

public final class valueOf {

    private final NetworkError first;
    private final NetworkError second;

    public valueOf(NetworkError first, NetworkError second) {
        this.first = first;
        this.second = second;
    }

    public final NetworkError AuthFailureError()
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

    public final NetworkError valueOf() {
        return this.first;
    }
}
