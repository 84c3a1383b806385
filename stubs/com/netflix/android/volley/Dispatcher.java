// Stand-in for the maker's Volley fork dispatcher type (short name EventSender), the type send is returned as.
package com.netflix.android.volley;

public interface Dispatcher {
}
