/*
 * Maps each of five avatar sizes to a fixed string key, which getValue returns unchanged.
 */
package com.netflix.mediaclient.service.user;

public enum AvatarSize {
    SIZE_32("AVATAR_SIZE_32"),
    SIZE_64("AVATAR_SIZE_64"),
    SIZE_100("AVATAR_SIZE_100"),
    SIZE_200("AVATAR_SIZE_200"),
    SIZE_320("AVATAR_SIZE_320");
    
    private static final AvatarSize[] sizes;
    private String value;
    
    static {
        // Runs only after every constant has been constructed, because enum constants initialize
        // first, so no slot is filled with null.
        AvatarSize[] all = new AvatarSize[5];
        all[0] = SIZE_32;
        all[1] = SIZE_64;
        all[2] = SIZE_100;
        all[3] = SIZE_200;
        all[4] = SIZE_320;
        sizes = all;
    }
    
    private AvatarSize(String str) {
        this.value = str;
    }
    
    public final String getValue() {
        return this.value;
    }
}
