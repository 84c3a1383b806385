/*
 * Outcome codes for cloud save calls: OK is 0, SLOT_CONFLICT is 1, and the errors run from 2 to 7.
 */
package com.netflix.android.api.cloudsave;

public enum CloudSaveStatus {
   OK(0),
   SLOT_CONFLICT(1),
   ERROR_UNKNOWN_SLOT_ID(2),
   ERROR_VALIDATION(3),
   ERROR_SLOT_LIMIT_EXCEEDED(4),
   ERROR_SIZE_LIMIT_EXCEEDED(5),
   ERROR_NETWORK(6),
   ERROR_INTERNAL(7);

   public final int value;

   CloudSaveStatus(int value) {
      this.value = value;
   }
}
