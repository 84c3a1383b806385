/*
 * An immutable project id and API key pair, handed out by NetflixSdk.getCrashReporterConfig.
 */
package com.netflix.android.api.common;

public final class CrashReporterConfig {
   public final String projectId;
   public final String apiKey;

   public CrashReporterConfig(String projectId, String apiKey) {
      this.projectId = projectId;
      this.apiKey = apiKey;
   }
}
