package com.netflix.android.api.cloudsave;

/**
 * Wraps a slot's raw bytes and its server sync timestamp. The timestamp starts null and is
 * protected so subclasses can set it.
 */
public class SlotInfo {
   private final byte[] data;
   protected String serverSyncTimestamp;

   public SlotInfo() {
      this(null);
   }

   public SlotInfo(byte[] data) {
      this.data = data;
      this.serverSyncTimestamp = null;
   }

   public byte[] getDataBytes() {
      return this.data;
   }

   public String getServerSyncTimestamp() {
      return this.serverSyncTimestamp;
   }
}
