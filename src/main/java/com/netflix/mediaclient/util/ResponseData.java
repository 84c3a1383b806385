/*
 * Carries a response body and its headers, plus static helpers: internal-code checks on an
 * ErrorHeader, a constant-time byte comparison, a semicolon join and a random long bounded to 53
 * bits. The constructor stores the given references as they are.
 */
package com.netflix.mediaclient.util;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class ResponseData {
  public byte[] body;
  public Map<String, List<String>> headers;

  public ResponseData() {}

  public ResponseData(byte[] body, Map<String, List<String>> headers) {
    this.body = body;
    this.headers = headers;
  }

  /**
   * Returns true only for a non-null error whose getInternalCode() is 207007; null gives
   * false.
   */
  public static boolean isCode207007(com.netflix.msl.c.ErrorHeader error) {
    if (error != null) {
      if (error.getInternalCode() == 207007) {
        return true;
      }
    }
    return false;
  }

  /**
   * True when the internal code is 204042 or 207014; a null error gives false. For 207014 the
   * first check fails and the second passes.
   */
  public static boolean isCode204042OrCode207014(com.netflix.msl.c.ErrorHeader error) {
    boolean isCode204042 = false;
    if (error != null) {
      if (error.getInternalCode() == 204042) {
        isCode204042 = true;
      }
    }
    boolean isCode207014 = false;
    if (!isCode204042) {
      if (error != null) {
        if (error.getInternalCode() == 207014) {
          isCode207014 = true;
        }
      }
      if (!isCode207014) {
        return false;
      }
    }
    return true;
  }

  public static boolean isCode207003(com.netflix.msl.c.ErrorHeader error) {
    if (error != null) {
      if (error.getInternalCode() == 207003) {
        return true;
      }
    }
    return false;
  }

  public static boolean isCode207004(com.netflix.msl.c.ErrorHeader error) {
    if (error != null) {
      if (error.getInternalCode() == 207004) {
        return true;
      }
    }
    return false;
  }

  // Compares every byte so the running time does not depend on where the arrays differ.
  public static boolean constantTimeEquals(byte[] a, byte[] b) {
    boolean result;
    // Unequal lengths return at once, so only the length shows in timing; null arrays throw
    // NullPointerException.
    if (a.length != b.length) {
      result = false;
    } else {
      int i = 0;
      for (int j = 0; j < a.length; j++) {
        // Any differing bit stays set in i: {1,2} vs {1,3} gives 0, then 2^3=1, so the result is
        // false.
        i |= a[j] ^ b[j];
      }
      result = i == 0;
    }
    return result;
  }

  /**
   * No spaces between parts: ["a","b"] gives "a;b", an empty list gives "", and a null list
   * throws.
   */
  public static String joinWithSemicolon(List<String> values) {
    StringBuilder sb = new StringBuilder();
    boolean first = true;
    for (int n = 0; n < values.size(); n++) {
      if (first) {
        first = false;
      } else {
        sb.append(";");
      }
      sb.append(values.get(n));
    }
    return sb.toString();
  }

  // Returns a non-negative random value limited to 53 bits.
  public static long nextSafeLong(com.netflix.msl.i.MslContext source) {
    Random random = source.getRandom();
    while (true) {
      // The mask keeps the low 53 bits, giving 0 to 9007199254740991, the largest range of
      // integers a double holds exactly.
      long l = random.nextLong() & 9007199254740991L;
      if (l < 0 || l > 9007199254740992L)
        continue;
      return l;
    }
  }

}
