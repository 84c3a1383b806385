/*
 * Fixed set of NetflixImmutableStatus objects, one for each StatusCode that the SDK reports
 * through a shared instance, all built once when the class loads. A second NetflixImmutableStatus
 * made elsewhere for the same code is a different object, so it would fail the identity checks
 * against these constants. ESN_MIGRATED wraps 1, so its code counts as success even though it is
 * not OK.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The shared statuses. Callers compare them by identity, so each is one instance.
 */
public final class CommonStatus {
    /** Success. */
    public static final NetflixImmutableStatus OK = new NetflixImmutableStatus(StatusCode.OK);
    /** A service agent's init threw, or a workflow ended with no status. */
    public static final NetflixImmutableStatus INIT_FAILURE = new NetflixImmutableStatus(StatusCode.INIT_FAILURE);
    /** Handled errors with no more specific status. */
    public static final NetflixImmutableStatus INTERNAL_ERROR = new NetflixImmutableStatus(StatusCode.INTERNAL_ERROR);

    /** Offline and not signed in. */
    public static final NetflixImmutableStatus NO_CONNECTIVITY = new NetflixImmutableStatus(StatusCode.NO_CONNECTIVITY);
    /** Offline and signed in, but the offline token has expired. */
    public static final NetflixImmutableStatus OFFLINE_TOKEN_EXPIRED = new NetflixImmutableStatus(StatusCode.OFFLINE_TOKEN_EXPIRED);

    /**
     * Sign-in outcomes, all with StatusCode values in the -400s: cancelled is -404, aborted -405,
     * wrong password -402, throttled -403 and ineligible -401.
     */
    public static final NetflixImmutableStatus USER_SIGNIN_CANCELLED = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_CANCELLED);
    public static final NetflixImmutableStatus USER_SIGNIN_ABORTED = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_ABORTED);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_WRONG_PASSWORD = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_WRONG_PASSWORD);
    public static final NetflixImmutableStatus USER_SIGNIN_THROTTLED = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_THROTTLED);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_INELIGIBLE = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    /**
     * Wraps StatusCode -500; like every code below zero, its isError is true.
     */
    public static final NetflixImmutableStatus NGP_ACCESS_APP_UPDATE_REQUIRED = new NetflixImmutableStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    /**
     * Token failures: CONSUME_SSO_TOKEN_FAILURE wraps -407 and RENEW_SSO_TOKEN_FAILURE wraps -409;
     * the neighbouring codes -406 and -408 have no shared instance here.
     */
    public static final NetflixImmutableStatus CONSUME_SSO_TOKEN_FAILURE = new NetflixImmutableStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE);
    public static final NetflixImmutableStatus RENEW_SSO_TOKEN_FAILURE = new NetflixImmutableStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE);
    /**
     * Wraps -501; like the other -500s codes, StatusCode.isNetworkError reports it as not a
     * network error.
     */
    public static final NetflixImmutableStatus NGP_LOGIN_CONFIG_BAD_RESPONSE = new NetflixImmutableStatus(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE);

    /** The user agent is not ready. */
    public static final NetflixImmutableStatus USER_AGENT_NOT_READY = new NetflixImmutableStatus(StatusCode.USER_AGENT_NOT_READY);
    /** The user agent could not set up its device-auth workflow. */
    public static final NetflixImmutableStatus USER_AGENT_INIT_FAILURE = new NetflixImmutableStatus(StatusCode.USER_AGENT_INIT_FAILURE);
    /** The server refused a logout. */
    public static final NetflixImmutableStatus LOGOUT_FAILURE = new NetflixImmutableStatus(StatusCode.LOGOUT_FAILURE);

    /**
     * Push consent registration and revocation failures, wrapping -502 and -503.
     */
    public static final NetflixImmutableStatus PUSH_CONSENT_REGISTER_FAILURE = new NetflixImmutableStatus(StatusCode.PUSH_CONSENT_REGISTER_FAILURE);
    public static final NetflixImmutableStatus PUSH_CONSENT_REVOKE_FAILURE = new NetflixImmutableStatus(StatusCode.PUSH_CONSENT_REVOKE_FAILURE);

    /** A new ESN replaced the stored one. */
    public static final NetflixImmutableStatus ESN_MIGRATED = new NetflixImmutableStatus(StatusCode.ESN_MIGRATED);
    /**
     * DRM failures, wrapping -300 to -305 in order; each is its own instance, so identity checks
     * tell them apart.
     */
    public static final NetflixImmutableStatus DRM_FAILURE_CDM_GENERIC_ERROR = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_STATE_EXCEPTION = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED);
    public static final NetflixImmutableStatus DRM_FAILURE_UNKNOWN = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_UNKNOWN);

    /**
     * Private, so no instance ever exists; the class serves only as a namespace for the constants.
     */
    private CommonStatus() {
    }
}
