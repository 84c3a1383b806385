// Stand-in for the maker's Volley fork HTTP stack (short name b.JSONException); it is com.android.volley.toolbox.HurlStack.
package com.netflix.android.volley.b;

public class HurlStack extends com.android.volley.toolbox.HurlStack {
}
