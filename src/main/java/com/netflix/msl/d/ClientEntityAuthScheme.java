/*
 * Creates the client's entity authentication scheme constants once, in the static block, passing
 * each a name and two flags to the EntityAuthScheme constructor. Only four are kept in fields
 * here. The rest are created but not referenced from this class.
 */
package com.netflix.msl.d;

/**
 * Identifiers of authentication schemes.
 */
public final class ClientEntityAuthScheme extends EntityAuthScheme {
    public static final EntityAuthScheme WIDEVINE;
    public static final EntityAuthScheme MIGRATION;
    public static final EntityAuthScheme WIDEVINE_APPID;
    public static final EntityAuthScheme NONE_APPID;

    static {
        new ClientEntityAuthScheme("MGK", true, true);
        new ClientEntityAuthScheme("MGK_PROFILE", true, true);
        new ClientEntityAuthScheme("ANYCAST", false, true);
        new ClientEntityAuthScheme("FAIRPLAY_MGK", true, true);
        WIDEVINE = new ClientEntityAuthScheme("WIDEVINE", false, false);
        MIGRATION = new ClientEntityAuthScheme("MIGRATION", false, false);
        WIDEVINE_APPID = new ClientEntityAuthScheme("WIDEVINE_APPID", false, false);
        new ClientEntityAuthScheme("MGK_APPID", true, true);
        NONE_APPID = new ClientEntityAuthScheme("NONE_APPID", false, false);
    }

    /**
     * Private, so the static block is the only place instances are made.
     */
    private ClientEntityAuthScheme(String name, boolean firstFlag, boolean secondFlag) {
        super(name, firstFlag, secondFlag);
    }
}
