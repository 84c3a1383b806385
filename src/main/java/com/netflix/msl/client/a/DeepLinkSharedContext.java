/*
 * Builds a deep-link context from an Android intent's "source" and "sharedUuid" extras. It accepts
 * the intent only when the uuid is non-blank and the source equals "samurai", ignoring case. It
 * also creates a DefaultEsnMigrator for an MSL client.
 */
package com.netflix.msl.client.a;

import android.content.Intent;

import com.netflix.mediaclient.util.StringUtils;

public final class DeepLinkSharedContext {
  public final String uuid;
  public final String source;

  private DeepLinkSharedContext(String source, String uuid) {
    this.source = source;
    this.uuid = uuid;
  }

  /**
   * Returns null for a null intent, a blank sharedUuid or any other source. For example, source
   * "SAMURAI" with uuid "abc" yields a context.
   */
  public static DeepLinkSharedContext fromIntent(Intent intent) {
    if (intent == null)
      return null;
    com.netflix.mediaclient.NetflixLog.info("DeepLinkSharedContext", "%s", intent);
    String source = intent.getStringExtra("source");
    String sharedUuid = intent.getStringExtra("sharedUuid");
    if (StringUtils.isBlank(sharedUuid)) 
      return null;
    if (!"samurai".equalsIgnoreCase(source))
      return null;
    return new DeepLinkSharedContext(source, sharedUuid);
  }

  public static EsnMigrator createEsnMigrator(com.netflix.msl.client.MslClient client) {
    client.getDevice();
    client.getDevice();
    return new DefaultEsnMigrator(client);
  }

  public final String toString() {
    return new StringBuilder("DeepLinkSharedContext{uuid='").append(this.uuid).append('\'').append(", source='").append(this.source).append('\'').append('}').toString();
  }
}
