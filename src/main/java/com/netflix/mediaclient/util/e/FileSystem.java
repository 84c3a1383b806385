/*
 * Declares a store of byte payloads kept under file names and tagged with a profile id. Payloads
 * are loaded back through a callback, and entries (name, timestamp, size, profile) can be listed
 * directly or through a callback.
 */
package com.netflix.mediaclient.util.e;

public interface FileSystem {
   void load(String fileName, EntryCallback callback);

   String store(String fileName, byte[] data, String profileId);

   void remove(String fileName);

   void loadEntries(EntriesCallback callback);

   Entry[] getEntries();

   public interface EntriesCallback {
      void onLoaded(Entry[] entries);
   }

   public interface Entry {
      String getFileName();

      long getTimestamp();

      long getSizeInBytes();

      String getProfileId();
   }

   public interface EntryCallback {
      void onEntry(String fileName, String profileId, byte[] data, long timestamp);
   }

   public interface ErrorListener {
      void onError(String fileName);
   }
}
