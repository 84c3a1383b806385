package com.netflix.msl.client.d;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface HttpRequest {
  URL JSONException();
  URL valueOf(String url);
  boolean values();
  String NetworkError();
  String NetworkError(String name);
  String valueOf();
  com.netflix.msl.client.c.JSONException NetworkError(String method, Map<String, String> params, Object extra,
      List<Object> list) throws IOException;
}
