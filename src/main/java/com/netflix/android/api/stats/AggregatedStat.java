/*
 * Plain mutable holder: a stat name and its 64-bit aggregated value.
 */
package com.netflix.android.api.stats;

/**
 * A stat's aggregate on the server, handed back by getAggregatedStat and submitStatNow.
 */
public class AggregatedStat {
    public String name;
    public long value;
}
