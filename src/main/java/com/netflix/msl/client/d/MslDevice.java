/*
 * Supplies device facts for MSL: Android context, device and ESN identifiers, unique id bytes,
 * identity source and app boot keys, plus setters for SSO and device id tokens.
 */
package com.netflix.msl.client.d;

import android.content.Context;

public interface MslDevice {
  Context getContext();
  String getDeviceId();
  String getEsnPrefix();
  String getEsn();
  String values();
  byte[] getDeviceUniqueId();
  boolean isEsnMigrationRequired();
  void setSsoToken(String ssoToken);
  void setDeviceId(String deviceIdToken);
  com.netflix.msl.e.DeviceIdentitySource getIdentitySource();
  AppBootKeys getAppBootKeys();
}
