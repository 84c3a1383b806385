/*
 * Declares a mutable holder of three strings: name, key and value.
 */
package com.netflix.msl.client.d;

public interface KeyValueStore {
  String getValue();
  String getName();
  String getKey();
  void setKey(String key);
  void setValue(String value);
  void setName(String name);
}
