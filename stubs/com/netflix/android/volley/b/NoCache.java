// Stand-in for the maker's Volley fork no-op cache (short name b.ServerError); it is com.android.volley.toolbox.NoCache.
package com.netflix.android.volley.b;

public class NoCache extends com.android.volley.toolbox.NoCache implements com.netflix.android.volley.Cache {
}
