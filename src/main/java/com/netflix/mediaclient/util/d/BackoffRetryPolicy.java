/*
 * Exponential backoff with jitter. Each nextDelay call returns the current base delay, randomized
 * by up to ±50%, and then grows the base by the multiplier until it reaches maxDelay. Once the
 * expiration window measured from construction has passed, nextDelay returns -1.
 */
package com.netflix.mediaclient.util.d;

public final class BackoffRetryPolicy implements RetryPolicy {
  private int initialDelay = 1000;
  private double jitter = 0.5;
  private double multiplier = 1.5;
  private int maxDelay = 60 * 1000;
  private int expirationMs = 120 * 1000;
  private int currentDelay = 1000;
  private long startTime = System.nanoTime();

  public BackoffRetryPolicy() {
  }

  /** Longer-lived variant: doubles the delay and expires after 15 minutes. */
  public BackoffRetryPolicy(byte b) {
    multiplier = 2.0;
    expirationMs = 900 * 1000;
  }

  @Override
  public final boolean hasTimeRemaining() {
    // Converts the elapsed nanoseconds since construction to milliseconds.
    return (System.nanoTime() - startTime) / 1000000 <= expirationMs;
  }

  @Override
  public final long nextDelay() {
    /* Give up once the expiration window has passed. */
    if (!hasTimeRemaining()) return -1;

    final double jitter = this.jitter;
    final double r = Math.random();
    final int currentDelay = this.currentDelay;
    int newDelay;
    if (jitter <= 0) {
      newDelay = currentDelay;
    } else {
      final double range = jitter * currentDelay;
      final double min = currentDelay - range;
      final double max = currentDelay + range;
      // Example: with a base of 1000, the range is 500, so min is 500 and max is 1500. Because r
      // is below 1, the result falls between 500 and 1500.
      newDelay = (int) (min + (r * (max - min + 1)));
    }

    final int maxDelay = this.maxDelay;
    final double multiplier = this.multiplier;
    // With maxDelay 60000 and multiplier 1.5, the threshold is 40000. The base grows 1000, 1500,
    // 2250, … and, once it reaches that threshold, jumps to exactly 60000, so the cap is never
    // exceeded.
    if (currentDelay >= maxDelay / multiplier) {
      this.currentDelay = maxDelay;
    } else {
      this.currentDelay = (int) (currentDelay * multiplier);
    }

    return newDelay;
  }
}
