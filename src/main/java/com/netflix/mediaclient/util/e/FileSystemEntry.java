/*
 * Holds one stored file's name, last-modified time and length, read from a File when the entry is
 * built, plus the profile id it belongs to. Two static helpers work out names: one derives a file
 * name from a key, and one recovers a name from a hex-encoded parent directory.
 */
package com.netflix.mediaclient.util.e;

import com.netflix.mediaclient.util.DrmKeyId;
import com.netflix.mediaclient.util.StringUtils;

import java.io.File;

public final class FileSystemEntry implements FileSystem.Entry {
   private final String fileName;
   private final long timestamp;
   private final long sizeInBytes;
   private String profileId;

   /**
    * The File is read only here, so later changes on disk are not seen by this entry.
    */
   FileSystemEntry(String profileId, File file) {
      this.fileName = file.getName();
      this.timestamp = file.lastModified();
      this.sizeInBytes = file.length();
      this.profileId = profileId;
   }

   @Override
   public final long getSizeInBytes() {
      return this.sizeInBytes;
   }

   @Override
   public final String getFileName() {
      return this.fileName;
   }

   @Override
   public final String getProfileId() {
      return this.profileId;
   }

   @Override
   public final String toString() {
      return "FileSystemEntryImpl{mFileName=\'" + this.fileName + '\'' + ", mTs=" + this.timestamp + ", mSizeInBytes=" + this.sizeInBytes + ", mProfileId=\'" + this.profileId + '\'' + '}';
   }

   @Override
   public final long getTimestamp() {
      return this.timestamp;
   }

   // Uses the given name when present, otherwise derives one from the hash codes of both halves of the key.
   static String resolveName(String key, String name) {
      if(StringUtils.isNotEmpty(name)) {
         return name;
      } else {
         // For key "abcd", half is 2, and the hash codes of "ab" (3105) and "cd" (3169) give
         // "31053169". With an odd length, the second half holds the extra character.
         int half = key.length() / 2;
         String firstHash = String.valueOf(key.substring(0, half).hashCode());
         return firstHash + String.valueOf(key.substring(half).hashCode());
      }
   }

   // Returns the decoded name of the file's parent directory, or null when the parent is the root itself.
   static String getParentName(File root, File file) {
      File parent = file.getParentFile();
      if(parent != null) {
         // Only names are compared, not full paths.
         if(root.getName().equals(parent.getName())) {
            return null;
         } else {
            String parentName = parent.getName();
            if(StringUtils.isNotEmpty(parentName)) {
               // The hex directory name becomes bytes, which are decoded with the platform default
               // charset.
               parentName = new String(DrmKeyId.fromHex(parentName));
               return parentName;
            } else {
               return null;
            }
         }
      } else {
         return null;
      }
   }
}
