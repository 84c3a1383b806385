// Stand-in for the maker's Volley fork network type (short name eventAdded); it is com.android.volley.Network.
package com.netflix.android.volley;

public interface Network extends com.android.volley.Network {
}
