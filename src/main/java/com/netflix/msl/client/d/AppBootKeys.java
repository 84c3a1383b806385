/*
 * Holds a primary app boot key and an optional fallback key, and picks one of them by key type.
 */
package com.netflix.msl.client.d;

public final class AppBootKeys {

    private final AppBootKey first;
    private final AppBootKey second;

    public AppBootKeys(AppBootKey first, AppBootKey second) {
        this.first = first;
        this.second = second;
    }

    public final AppBootKey getFallbackKey()
    {
        return this.second;
    }

    /**
     * The primary key is checked first and wins when both match; first must be non-null, while a
     * null second simply gives null when the primary does not match.
     */
    public final AppBootKey find(AppBootKey.KeyType kind)
    {
        if (this.first.getType() == kind) {
            return this.first;
        } else if (this.second == null) {
            return null;
        } else if (this.second.getType() == kind) {
            return this.second;
        } else {
            return null;
        }
    }

    public final AppBootKey getPrimaryKey() {
        return this.first;
    }
}
