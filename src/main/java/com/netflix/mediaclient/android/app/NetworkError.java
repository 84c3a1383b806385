package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The shared statuses. Callers compare them by identity, so each is one instance.
 */
public final class NetworkError {
    /** Success. */
    public static final NetflixImmutableStatus valueOf = new NetflixImmutableStatus(StatusCode.OK);
    /** A service agent's init threw, or a workflow ended with no status. */
    public static final NetflixImmutableStatus init = new NetflixImmutableStatus(StatusCode.INIT_FAILURE);
    /** Handled errors with no more specific status. */
    public static final NetflixImmutableStatus addContext = new NetflixImmutableStatus(StatusCode.INTERNAL_ERROR);

    /** Offline and not signed in. */
    public static final NetflixImmutableStatus AuthFailureError = new NetflixImmutableStatus(StatusCode.NO_CONNECTIVITY);
    /** Offline and signed in, but the offline token has expired. */
    public static final NetflixImmutableStatus alertSender = new NetflixImmutableStatus(StatusCode.OFFLINE_TOKEN_EXPIRED);

    public static final NetflixImmutableStatus resetState = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_CANCELLED);
    public static final NetflixImmutableStatus endSession = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_ABORTED);
    public static final NetflixImmutableStatus setEventSender = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_WRONG_PASSWORD);
    public static final NetflixImmutableStatus dumpExlusiveSessions = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_THROTTLED);
    public static final NetflixImmutableStatus cancelSession = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    public static final NetflixImmutableStatus snapshot = new NetflixImmutableStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    public static final NetflixImmutableStatus getCurrentTimeInMs = new NetflixImmutableStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE);
    public static final NetflixImmutableStatus addPendingContexts = new NetflixImmutableStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE);
    public static final NetflixImmutableStatus NetflixAppPlatform$NetflixAppPlatformImpl = new NetflixImmutableStatus(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE);

    /** The user agent is not ready. */
    public static final NetflixImmutableStatus dumpEvent = new NetflixImmutableStatus(StatusCode.USER_AGENT_NOT_READY);
    /** The user agent could not set up its device-auth workflow. */
    public static final NetflixImmutableStatus reportOnDiscreteEvent = new NetflixImmutableStatus(StatusCode.USER_AGENT_INIT_FAILURE);
    /** The server refused a logout. */
    public static final NetflixImmutableStatus shouldSample = new NetflixImmutableStatus(StatusCode.LOGOUT_FAILURE);

    public static final NetflixImmutableStatus setImp = new NetflixImmutableStatus(StatusCode.PUSH_CONSENT_REGISTER_FAILURE);
    public static final NetflixImmutableStatus getPlatform = new NetflixImmutableStatus(StatusCode.PUSH_CONSENT_REVOKE_FAILURE);

    /** A new ESN replaced the stored one. */
    public static final NetflixImmutableStatus removeExclusiveContext = new NetflixImmutableStatus(StatusCode.ESN_MIGRATED);
    public static final NetflixImmutableStatus eventAdded = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);
    public static final NetflixImmutableStatus canSendEvent = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);
    public static final NetflixImmutableStatus EventSender = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST);
    public static final NetflixImmutableStatus send = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE);
    public static final NetflixImmutableStatus Logger = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED);
    public static final NetflixImmutableStatus NetworkError = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_UNKNOWN);

    private NetworkError() {
    }
}
