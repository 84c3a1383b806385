/*
 * Pairs a local and a remote Slot, and either side may be null.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

data class SlotTuple(val local: Slot?, val remote: Slot?)
