/*
 * Two choices for settling a cloud save slot conflict.
 */
package com.netflix.android.api.cloudsave;

/**
 * Which copy of a conflicting slot resolveConflict keeps.
 */
public enum CloudSaveResolution {
   KEEP_LOCAL,
   KEEP_REMOTE
}
