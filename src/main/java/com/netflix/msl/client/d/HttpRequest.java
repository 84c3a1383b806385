package com.netflix.msl.client.d;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface HttpRequest {
  URL getUrl();
  URL resolve(String url);
  boolean isSecure();
  String getMethod();
  String getHeader(String name);
  String getContent();
  com.netflix.msl.client.c.JSONException execute(String method, Map<String, String> params, Object extra,
      List<Object> list) throws IOException;
}
