/*
 * Supplies the URLs and paths for MSL traffic and opens HttpConnection objects for a URL string
 * with headers, tag and annotations.
 */
package com.netflix.msl.client.d;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface MslHttpClient {
  URL getApiUrl();
  URL getAppBootUrl(String path);
  boolean isReportingEnabled();
  String getEdgeRequestPath();
  String getUrl(String path);
  String getApiPath();
  com.netflix.msl.client.c.HttpConnection openConnection(String url, Map<String, String> headers, Object tag,
      List<Object> annotations) throws IOException;
}
