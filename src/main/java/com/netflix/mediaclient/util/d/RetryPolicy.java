package com.netflix.mediaclient.util.d;

public interface RetryPolicy {
  boolean INITIALIZED = initDefaultPolicies();

  /**
   * Creates the built-in policies: one that always retries immediately and one that never retries.
   */
  static boolean initDefaultPolicies() {
    new RetryPolicy() {
      @Override
      public boolean hasTimeRemaining() {
        return true;
      }

      @Override
      public long nextDelay() {
        return 0;
      }
    };
    new RetryPolicy() {
      @Override
      public boolean hasTimeRemaining() {
        return false;
      }

      @Override
      public long nextDelay() {
        return -1;
      }
    };
    return true;
  }

  /**
   * Reports whether the policy still allows another attempt.
   */
  boolean hasTimeRemaining();

  /**
   * 0 means retry at once; -1 means stop retrying.
   */
  long nextDelay();
}
