/*
 * Callback that receives a connection's response header map before its values are joined.
 */
package com.netflix.msl.client.c;

import java.util.List;
import java.util.Map;

public interface ResponseHeaderListener {
    void onResponseHeaders(Map<String, List<String>> map);
}
