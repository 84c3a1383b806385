/*
 * Bundles the inputs of one login request: name, profile, password, country code, tokens, avatar
 * size and duration. The constructor sets each of them once, and after that they are only read
 * through getters.
 */
package com.netflix.mediaclient.service.user;

public class LoginParams {
    private AvatarSize avatarSize;
    private int duration;
    private String password;
    private String profileId;
    private String token;
    private String accessToken;
    private String name;
    private String countryCode;
    
    /**
     * emailPwd is accepted but not stored. No argument is checked, so any of them may be null; the
     * country code goes with a phone number.
     */
    public LoginParams(String name, String profileId, String password, String countryCode, boolean emailPwd, int duration, String token, String accessToken, AvatarSize avatarSize) {
        this.name = name;
        this.password = password;
        this.token = token;
        this.duration = duration;
        this.profileId = profileId;
        this.accessToken = accessToken;
        this.avatarSize = avatarSize;
        this.countryCode = countryCode;
    }
    
    public final String getProfileId() {
        return this.profileId;
    }
    
    public final String getPassword() {
        return this.password;
    }
    
    public final String getToken() {
        return this.token;
    }
    
    /**
     * Returns null when null was passed in, so calling getValue on the result can throw a
     * NullPointerException.
     */
    public final AvatarSize getAvatarSize() {
        return this.avatarSize;
    }
    
    public final String getAccessToken() {
        return this.accessToken;
    }
    
    public final String getName() {
        return this.name;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }
    
    /**
     * Widens the stored int to long without loss, so 3600 stays 3600 and a negative value keeps
     * its sign.
     */
    public final long getDuration() {
        return this.duration;
    }
}
