/*
 * A mutable pair of name and 64-bit value that a game submits to Stats.
 */
package com.netflix.android.api.stats;

public class StatItem {
   public String name;
   public long value;
}
