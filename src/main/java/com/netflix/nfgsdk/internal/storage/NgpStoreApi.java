package com.netflix.nfgsdk.internal.storage;

/**
 * The store shared with the other NGP apps on the device.
 */
public interface NgpStoreApi {
}
