package com.netflix.NGP.TombRaiderReloaded;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.netflix.NGP.TombRaiderReloaded";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 199791;
  public static final String VERSION_NAME = "1.1.1";
}
