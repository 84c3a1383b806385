/*
 * Two-value paging direction that Leaderboards.getMoreEntries takes along with a page cursor.
 */
package com.netflix.android.api.common;

/**
 * Which way getMoreEntries pages from its cursor: after it or before it.
 */
public enum FetchDirection {
   FORWARD,
   BACKWARD
}
