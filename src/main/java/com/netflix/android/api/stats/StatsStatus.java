/*
 * Outcome code of stats calls; OK is 0, and the errors run from 1 to 8 in declaration order.
 */
package com.netflix.android.api.stats;

public enum StatsStatus {
   OK(0),
   ERROR_UNKNOWN(1),
   ERROR_INTERNAL(2),
   ERROR_NETWORK(3),
   ERROR_PLATFORM_NOT_INITIALIZED(4),
   ERROR_USER_PROFILE_NOT_SELECTED(5),
   ERROR_INTERRUPTED_BY_PROFILE_SWITCH(6),
   ERROR_TIMED_OUT(7),
   ERROR_UNAVAILABLE(8);

   public final int value;

   StatsStatus(int value) {
      this.value = value;
   }
}
