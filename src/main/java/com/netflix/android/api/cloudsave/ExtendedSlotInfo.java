package com.netflix.android.api.cloudsave;

import java.util.Base64;

/**
 * Holds slot data as a Base64 string and decodes it only when asked. With no string, getDataBytes
 * falls back to the parent, whose byte array is null because the implicit super() runs
 * SlotInfo(null).
 */
public class ExtendedSlotInfo extends SlotInfo {
   private final String base64String;

   public ExtendedSlotInfo(String base64str) {
      this(null, base64str);
   }

   public ExtendedSlotInfo(String syncTimestampStr, String base64str) {
      this.base64String = base64str;
      this.serverSyncTimestamp = syncTimestampStr;
   }

   public String getBase64String() {
      return this.base64String;
   }

   public byte[] getDataBytes() {
      return this.base64String != null ? Base64.getDecoder().decode(this.base64String) : super.getDataBytes();
   }
}
