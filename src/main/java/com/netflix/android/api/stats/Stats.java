/*
 * Stat submission and aggregate reads. A StatItem goes in through submitStat or submitStatNow.
 * Aggregates come back as AggregatedStat inside result objects, whose StatsStatus says whether the
 * payload can be read.
 */
package com.netflix.android.api.stats;

/**
 * submitStat queues the stat and sends it in the background; submitStatNow and getAggregatedStat
 * answer through their callbacks on the main thread.
 */
public interface Stats {
   void getAggregatedStat(String statName, Stats.AggregatedStatCallback callback);

   void submitStat(StatItem statItem);

   void submitStatNow(StatItem statItem, Stats.SubmitStatCallback callback);

   public static class SubmitStatResult {
      public StatsStatus status;
      /**
       * Pairs the submitted StatItem with the AggregatedStat returned for it.
       */
      public StatItem submittedStat;
      public AggregatedStat aggregatedStat;
   }

   public static class AggregatedStatResult {
      public StatsStatus status;
      public AggregatedStat aggregatedStat;
   }

   public interface SubmitStatCallback {
      void onResult(Stats.SubmitStatResult result);
   }

   public interface AggregatedStatCallback {
      void onResult(Stats.AggregatedStatResult result);
   }
}
