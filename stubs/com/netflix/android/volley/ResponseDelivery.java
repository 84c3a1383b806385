// Stand-in for the maker's Volley fork response delivery type (short name ExtLogger); it is com.android.volley.ResponseDelivery.
package com.netflix.android.volley;

public interface ResponseDelivery extends com.android.volley.ResponseDelivery {
}
