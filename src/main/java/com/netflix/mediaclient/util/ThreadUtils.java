/*
 * Detects the main thread by comparing the calling thread's Looper with the main Looper; a thread
 * without a Looper counts as not main.
 */
package com.netflix.mediaclient.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Utilities for properly managing threads.
 */
public final class ThreadUtils {
  public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  public static boolean isMainThread() {
    return (Looper.myLooper() == Looper.getMainLooper());
  }

  /**
   * Throws on the wrong thread and otherwise returns true, so it can sit inside an assert.
   */
  public static boolean assertMainThread() {
    if (!isMainThread()) {
      throw new IllegalStateException("Not on main thread when we should be there!");
    }
    return true;
  }

  public static boolean assertNotMainThread() {
    if (isMainThread()) {
      throw new IllegalStateException("On main thread when we should NOT be theres!");
    }
    return true;
  }
}
