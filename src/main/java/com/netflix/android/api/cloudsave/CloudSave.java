/*
 * Declares an asynchronous save API keyed by slot id, where each operation reports through its own
 * callback interface with a matching result type. Every result carries a status and error
 * description. Reads, saves and deletes can also return a conflict resolution, and resolveConflict
 * applies a chosen resolution to a slot. getSlotIds lists the slots that exist.
 */
package com.netflix.android.api.cloudsave;

import java.util.List;

public interface CloudSave {
   void saveSlot(String slotId, SlotInfo slotInfo, CloudSave.SaveSlotCallback callback);

   void deleteSlot(String slotId, CloudSave.DeleteSlotCallback callback);

   void resolveConflict(String slotId, CloudSaveResolution resolution, CloudSave.ResolveConflictCallback callback);

   void readSlot(String slotId, CloudSave.ReadSlotCallback callback);

   void getSlotIds(CloudSave.GetSlotIdsCallback callback);

   /**
    * Shared base for all five result types, so callers can check status and errorDescription the
    * same way whatever the operation.
    */
   public abstract static class CallbackResult {
      public CloudSaveStatus status;
      public String errorDescription;
   }

   public static class GetSlotIdsResult extends CloudSave.CallbackResult {
      public List<String> slotIds;
   }

   public static class ReadSlotResult extends CloudSave.CallbackResult {
      public SlotInfo slotInfo;
      public ConflictResolution conflictResolution;
   }

   public static class ResolveConflictResult extends CloudSave.CallbackResult {
   }

   public static class DeleteSlotResult extends CloudSave.CallbackResult {
      public ConflictResolution conflictResolution;
   }

   public static class SaveSlotResult extends CloudSave.CallbackResult {
      public ConflictResolution conflictResolution;
   }

   public interface ResolveConflictCallback {
      void onResult(CloudSave.ResolveConflictResult result);
   }

   public interface ReadSlotCallback {
      void onResult(CloudSave.ReadSlotResult result);
   }

   public interface DeleteSlotCallback {
      void onResult(CloudSave.DeleteSlotResult result);
   }

   public interface GetSlotIdsCallback {
      void onResult(CloudSave.GetSlotIdsResult result);
   }

   public interface SaveSlotCallback {
      void onResult(CloudSave.SaveSlotResult result);
   }
}
