/*
 * Builds a PRV-style ESN string and its byte form from a completed device identity check. The
 * bytes are the DRM deviceUniqueId, followed by the provider bytes when present. The string is
 * PRV-, a device-type letter, an optional L3- marker, manufacturer and model characters, a dash
 * and the system ID. buildEsnPrefix rebuilds the leading part for the base class's prefix, and
 * both paths share appendDeviceType so their letters match.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import android.os.Build;

import com.netflix.mediaclient.service.deviceauth.e.DeviceIdentityCheck;
import com.netflix.mediaclient.service.deviceauth.e.DrmSecurityLevel;
import com.netflix.mediaclient.util.DeviceType;
import com.netflix.mediaclient.util.StringUtils;

public final class PrvEsn extends BaseEsnProvider {
    private String esn;
    private byte[] esnBytes;
    private byte[] providerBytes;
    private DeviceType deviceType;
    private DrmSecurityLevel securityLevel;
    private String systemId;

    PrvEsn(byte[] provider, DeviceType deviceType, DeviceIdentityCheck daCheck) {
        this.providerBytes = provider;
        this.securityLevel = daCheck.securityLevel;
        this.systemId = daCheck.systemId;
        this.deviceType = deviceType;
        byte[] deviceUniqueId = daCheck.deviceUniqueId;
        // Null provider bytes leave the unique ID alone. Otherwise the arrays are joined; for
        // example, a 16-byte ID plus a 4-byte suffix gives 20 bytes, with the suffix starting at
        // index 16.
        byte[] suffix = this.providerBytes;
        if (deviceUniqueId == null) {
            throw new IllegalStateException("MediaDrm.uniqueDeviceId is null! We can not use this ESN implementation!");
        } else if (suffix == null) {
            esnBytes = deviceUniqueId;
        } else {
            byte[] combined = new byte[(deviceUniqueId.length + suffix.length)];
            System.arraycopy(deviceUniqueId, 0, combined, 0, deviceUniqueId.length);
            System.arraycopy(suffix, 0, combined, deviceUniqueId.length, suffix.length);
            esnBytes = combined;
        }
        // For example, a tablet at L3 gives PRV-T-L3- before the manufacturer and model part.
        StringBuilder esnBuilder = appendDeviceType(new StringBuilder("PRV-"));
        if (this.securityLevel == DrmSecurityLevel.WIDEVINE_L3) {
            esnBuilder.append("L3-");
        }
        String model = Build.MODEL;
        // Caps the model at 45 characters before whitespace replacement, so a 50-character model
        // keeps its first 45.
        if (model.length() > 45) {
            model = model.substring(0, 45);
        }
        this.esn = esnBuilder.append(toEsnCharacters(new StringBuilder().append(getPaddedManufacturer())
                .append(StringUtils.replaceWhitespace(model, MODEL_WHITESPACE_REPLACEMENT)).toString())).append("-")
                .append(this.systemId).toString();
    }

    private StringBuilder appendDeviceType(StringBuilder esnName) {
        // Device types not listed here add no letter, so the string goes straight from PRV- to the
        // next part.
        if (this.deviceType == DeviceType.PHONE) {
            esnName.append("P-");
        } else if (this.deviceType == DeviceType.TABLET) {
            esnName.append("T-");
        } else if (this.deviceType == DeviceType.CHROME_OS) {
            esnName.append("C-");
        } else if (this.deviceType == DeviceType.ANDROID_STB) {
            esnName.append("B-");
        } else if (this.deviceType == DeviceType.SMART_DISPLAY) {
            esnName.append("E-");
        }
        return esnName;
    }

    @Override
    protected final String doGetEsn() {
        return this.esn;
    }

    @Override
    public final String getSystemId() {
        return this.systemId;
    }

    @Override
    protected final byte[] doGetEsnBytes() {
        return this.esnBytes;
    }

    @Override
    protected final void buildEsnPrefix() {
        StringBuilder builder = new StringBuilder(PREFIX_START);
        builder.append("PRV-");
        appendDeviceType(builder);
        if (this.securityLevel == DrmSecurityLevel.WIDEVINE_L3) {
            builder.append("L3-");
        }
        esnPrefix = builder.toString();
        // The built string ends with a dash, so end equals its length and the substring keeps it
        // whole; a prefix ending in PRV-P-L3- stays unchanged.
        if (esnPrefix.endsWith("-")) {
            int end = esnPrefix.lastIndexOf("-") + 1;
            if (end > 0) {
                esnPrefix = esnPrefix.substring(0, end);
            }
        }
    }
}
