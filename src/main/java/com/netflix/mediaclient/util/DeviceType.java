/*
 * Device form factors as plain constants, with no fields or methods.
 */
package com.netflix.mediaclient.util;

/**
 * The form factor of the device.
 */
public enum DeviceType {
    PHONE,
    TABLET,
    ANDROID_TV,
    ANDROID_STB,
    CHROME_OS,
    SMART_DISPLAY
}
