package com.netflix.msl.client.d;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface MslHttpClient {
  URL getApiUrl();
  URL getAppBootUrl(String url);
  boolean isReportingEnabled();
  String getEdgeRequestPath();
  String getUrl(String name);
  String getApiPath();
  com.netflix.msl.client.c.HttpConnection openConnection(String method, Map<String, String> params, Object extra,
      List<Object> list) throws IOException;
}
