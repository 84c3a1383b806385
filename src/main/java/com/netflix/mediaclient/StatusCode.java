/*
 * Every code's number sits in a block of a hundred by area. 0 and 1 succeed and -1 to -4 are
 * general failures. Then come network, server, DRM, sign-in and token, and app access or push
 * consent, in the -100s through the -500s. CommonStatus wraps many of them as shared status
 * objects.
 */
package com.netflix.mediaclient;

/**
 * Result codes of the SDK's operations. Zero and above is success, below zero an error; network
 * errors sit in -100..-199.
 */
public enum StatusCode {
    OK(0),
    ESN_MIGRATED(1),

    INTERNAL_ERROR(-1),
    INIT_FAILURE(-2),
    USER_AGENT_NOT_READY(-3),
    USER_AGENT_INIT_FAILURE(-4),

    NETWORK_ERROR(-100),
    NO_CONNECTIVITY(-101),
    NET_GENERAL_NETWORK_ERROR(-102),
    NET_UNKNOWN_HOST_EXCEPTION(-103),
    NET_CONNECTION_EXCEPTION(-104),
    NET_SOCKET_TIMEOUT_EXCEPTION(-105),
    NET_CRONET_HOSTNAME_NOT_RESOLVED(-106),
    NET_CRONET_INTERNET_DISCONNECTED(-107),
    MSL_GENERIC_NETWORK_ERROR(-108),

    SERVER_ERROR(-200),
    RESPONSE_PARSE_ERROR(-201),

    DRM_FAILURE_CDM_GENERIC_ERROR(-300),
    DRM_FAILURE_MEDIADRM_STATE_EXCEPTION(-301),
    DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST(-302),
    DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE(-303),
    DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED(-304),
    DRM_FAILURE_UNKNOWN(-305),

    USER_SIGNIN_FAILURE_DEFAULT(-400),
    USER_SIGNIN_FAILURE_INELIGIBLE(-401),
    USER_SIGNIN_FAILURE_WRONG_PASSWORD(-402),
    USER_SIGNIN_THROTTLED(-403),
    USER_SIGNIN_CANCELLED(-404),
    USER_SIGNIN_ABORTED(-405),
    SIGNIN_NO_SSO_TOKEN(-406),
    CONSUME_SSO_TOKEN_FAILURE(-407),
    CONSUME_SSO_TOKEN_INVALID(-408),
    RENEW_SSO_TOKEN_FAILURE(-409),
    OFFLINE_TOKEN_EXPIRED(-410),
    LOGOUT_FAILURE(-411),

    NGP_ACCESS_APP_UPDATE_REQUIRED(-500),
    NGP_LOGIN_CONFIG_BAD_RESPONSE(-501),
    /**
     * Declared before -502 and -503, so ordinal() and compareTo follow this listing rather than
     * the numbers; compare getValue when numeric order matters.
     */
    NGP_ACCESS_DENIED(-504),
    NGP_ACCESS_LIMITS_EXCEEDED(-505),
    PUSH_CONSENT_REGISTER_FAILURE(-502),
    PUSH_CONSENT_REVOKE_FAILURE(-503);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    /** The numeric code. */
    public final int getValue() {
        return value;
    }

    /** True for success codes. */
    public final boolean isSuccess() {
        // ESN_MIGRATED (1) also counts as success.
        return value >= 0;
    }

    /** True for error codes. */
    public final boolean isError() {
        return value < 0;
    }

    /** True when the numeric code is a network error. */
    public static boolean isNetworkError(int value) {
        // Example: -108 gives true, and -100, the upper bound, is also true; -200 and -99 give
        // false, as does any number outside that block.
        return value <= NETWORK_ERROR.value && value > SERVER_ERROR.value;
    }
}
