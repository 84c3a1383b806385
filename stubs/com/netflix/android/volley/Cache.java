// Stand-in for the maker's Volley fork cache type (short name valueOf); it is com.android.volley.Cache.
package com.netflix.android.volley;

public interface Cache extends com.android.volley.Cache {
}
