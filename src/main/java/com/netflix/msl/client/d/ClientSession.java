package com.netflix.msl.client.d;

import com.netflix.msl.a.ParseError;
import com.netflix.msl.client.error.KeyRequestFailedException;

public interface ClientSession {
  String getId();
  String getName();
  String getDescription();
  KeyValueStore getStore();
  HttpRequest getRequest();
  String getToken(String key);
  MslCrypto select(String name);
  ParseError fetch() throws KeyRequestFailedException;
  MslCrypto getCrypto();
  void setId(String id);
  void setName(String name);
  void clear();
  void reset();
  void close();
}
