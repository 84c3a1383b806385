/*
 * Unchecked JSON error that stores the wrapped cause and takes its message as its own; with the
 * string constructor, getCause returns null.
 */
package com.netflix.android.org.json;

public class JSONException extends RuntimeException {
   private Throwable cause;

   public JSONException(String s) {
      super(s);
   }

   public JSONException(Throwable cause) {
      super(cause.getMessage());
      this.cause = cause;
   }

   public Throwable getCause() {
      return this.cause;
   }
}
