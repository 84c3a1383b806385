package com.netflix.msl.d;

/**
 * Identifiers of authentication schemes.
 */
public final class ResourceLocationType extends NoConnectionError {
    public static final NoConnectionError WIDEVINE;
    public static final NoConnectionError MIGRATION;
    public static final NoConnectionError WIDEVINE_APPID;
    public static final NoConnectionError NONE_APPID;

    static {
        new ResourceLocationType("MGK", true, true);
        new ResourceLocationType("MGK_PROFILE", true, true);
        new ResourceLocationType("ANYCAST", false, true);
        new ResourceLocationType("FAIRPLAY_MGK", true, true);
        WIDEVINE = new ResourceLocationType("WIDEVINE", false, false);
        MIGRATION = new ResourceLocationType("MIGRATION", false, false);
        WIDEVINE_APPID = new ResourceLocationType("WIDEVINE_APPID", false, false);
        new ResourceLocationType("MGK_APPID", true, true);
        NONE_APPID = new ResourceLocationType("NONE_APPID", false, false);
    }

    private ResourceLocationType(String name, boolean firstFlag, boolean secondFlag) {
        super(name, firstFlag, secondFlag);
    }
}
