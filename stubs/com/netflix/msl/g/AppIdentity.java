/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.g;

/** Application identity: application id and key version. */
public final class AppIdentity {
    private final String appId;
    private final int keyVersion;

    public AppIdentity(final String appId, final int keyVersion) {
        this.appId = appId;
        this.keyVersion = keyVersion;
    }

    /** @return the application id. */
    public String getAppId() {
        return appId;
    }

    /** @return the key version. */
    public int getKeyVersion() {
        return keyVersion;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof AppIdentity && ((AppIdentity) obj).appId.equals(appId)
                && ((AppIdentity) obj).keyVersion == keyVersion;
    }

    @Override
    public int hashCode() {
        return appId.hashCode() ^ keyVersion;
    }
}
