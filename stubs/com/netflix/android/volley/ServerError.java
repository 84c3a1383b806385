// Stand-in for the maker's Volley fork server error (short name ServerError), the counterpart of com.android.volley.ServerError.
package com.netflix.android.volley;

import com.android.volley.NetworkResponse;

public class ServerError extends VolleyError {
    public ServerError(NetworkResponse response) {
        super(response);
    }
}
