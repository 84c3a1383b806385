/*
 * Implements the device-authentication agent, which comes first in the platform's init chain.
 * onInit checks that the DRM device identity is available and finds a device id, which is already
 * held, read from the shared store, or absent. initEsnAndDrm then builds the ESN and starts the
 * DRM crypto provider, whose callbacks post the one init status. The fields are shared by onInit,
 * the store-read callback and the crypto callbacks. The two setters write the device id and SSO
 * token to the shared store as well.
 */
package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.util.Log;

import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.deviceauth.e.DeviceAuthMslAdapter;
import com.netflix.mediaclient.service.deviceauth.e.DeviceIdentityCheck;
import com.netflix.mediaclient.util.DrmUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.DeviceUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * setDeviceId(String) sets the device id; the init outcome is posted with setStatus.
 */
public final class DeviceAuthAgentImpl extends com.netflix.mediaclient.service.BaseAgent implements DeviceAuthAgent {
    /**
     * Read once in onInit from the "nf_drm_force_esn_migration" preference, which is then removed,
     * so a forced migration applies to one start only.
     */
    boolean forceEsnMigration;
    /**
     * Set in onInit and the crypto onReady callback, and returned by isEsnMigrationRequired.
     */
    boolean esnMigrationRequired;
    /**
     * Null until initEsnAndDrm obtains an ESN; getEsnProvider returns null before that or after
     * ESN creation fails.
     */
    com.netflix.mediaclient.service.deviceauth.esn.EsnProvider esnResult;
    /**
     * Null until setDeviceId or a store read finds a token; onInit reads null as "look it up".
     */
    String deviceId;
    /**
     * Gets the DRM availability failures from onInit and the ESN creation failures from
     * initEsnAndDrm, each with an ErrorSource and StatusCode.
     */
    private final com.netflix.mediaclient.service.deviceauth.e.DrmErrorHandler errorReporter;
    /**
     * Used to tag the store-read log lines with this app's package.
     */
    final String packageName;
    /**
     * One identity check at Widevine L3, used both for the availability test in onInit and by the
     * ESN holder.
     */
    private DeviceIdentityCheck drmIdProvider;

    public DeviceAuthAgentImpl(PlatformClientContext platformClientContext, String[] dependencies,
            com.netflix.mediaclient.service.deviceauth.e.DrmErrorHandler errorReporter) {
        super(platformClientContext, dependencies);
        this.errorReporter = errorReporter;
        // appContext comes from the superclass, so this line depends on the super call above.
        this.packageName = appContext.getPackageName();
        this.drmIdProvider = new DeviceIdentityCheck(com.netflix.mediaclient.service.deviceauth.e.DrmSecurityLevel.WIDEVINE_L3);
    }

    /**
     * Logs a config ErrorOccurred whose code is the numeric status value and whose name is the
     * StatusCode constant's name.
     */
    static void logStatusError(Status status, Throwable error) {
        // A null error is logged with an empty stack trace string.
        Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.config, new ErrorDetails(String.valueOf(status.getStatusCode().getValue()), status.getStatusCode().name(), null, error == null ? "" : Log.getStackTraceString(error), null)));
    }

    @Override
    public final String getAgentName() {
        // Other agents depend on this agent by this name; the factory's msl agent lists
        // "deviceAuth".
        return "deviceAuth";
    }

    @Override
    public final boolean isEsnMigrationRequired() {
        return this.esnMigrationRequired;
    }

    @Override
    public final com.netflix.mediaclient.service.deviceauth.esn.EsnProvider getEsnProvider() {
        return this.esnResult;
    }

    @Override
    public final com.netflix.mediaclient.util.DeviceType getFormFactor() {
        // First match wins: a device passing both the STB and TV checks reports ANDROID_STB. PHONE
        // is the fallback when no check matches.
        if (DeviceUtils.hasNoDefaultDisplay(appContext)) {
            return com.netflix.mediaclient.util.DeviceType.ANDROID_STB;
        }
        if (DeviceUtils.isTelevisionMode(appContext)) {
            return com.netflix.mediaclient.util.DeviceType.ANDROID_TV;
        }
        // Example: a tablet running ChromeOS ARC reports CHROME_OS, because this check runs before
        // the tablet one.
        if (DeviceUtils.hasChromiumArc(appContext)) {
            return com.netflix.mediaclient.util.DeviceType.CHROME_OS;
        }
        if (DeviceUtils.isSmartDisplay(appContext)) {
            return com.netflix.mediaclient.util.DeviceType.SMART_DISPLAY;
        }
        if (DeviceUtils.isTablet(appContext)) {
            return com.netflix.mediaclient.util.DeviceType.TABLET;
        }
        return com.netflix.mediaclient.util.DeviceType.PHONE;
    }

    // Agent init: loads the DRM ids, then resolves the device id (from shared storage if needed) before creating the ESN.
    @Override
    protected final void onInit() {
        this.forceEsnMigration = com.netflix.mediaclient.util.PreferenceUtils.getBooleanPref(appContext, "nf_drm_force_esn_migration");
        // A forced migration marks migration as required from the start; later code only ever sets
        // this to true, never back to false.
        this.esnMigrationRequired = this.forceEsnMigration;
        // Removed right after the read, so the next start sees no force flag unless it is set
        // again.
        com.netflix.mediaclient.util.PreferenceUtils.removePref(appContext, "nf_drm_force_esn_migration");
        // Each failure below reports and posts its status once, then ends init before the ESN and
        // DRM setup.
        boolean drmIdsLoaded = true;
        try {
            // UnsupportedSchemeException and IllegalStateException get their own handling below;
            // any other throwable counts as a generic CDM error.
            drmIdsLoaded = this.drmIdProvider.isAvailable();
        } catch (UnsupportedSchemeException e) {
            this.errorReporter.report(com.netflix.mediaclient.service.error.c.ErrorSource.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e);
            setStatus(com.netflix.mediaclient.android.app.CommonStatus.DRM_FAILURE_CDM_GENERIC_ERROR);
            return;
        } catch (IllegalStateException e) {
            this.errorReporter.report(com.netflix.mediaclient.service.error.c.ErrorSource.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e);
            setStatus(com.netflix.mediaclient.android.app.CommonStatus.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);
            return;
        } catch (Throwable e) {
            this.errorReporter.report(com.netflix.mediaclient.service.error.c.ErrorSource.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e);
            setStatus(com.netflix.mediaclient.android.app.CommonStatus.DRM_FAILURE_CDM_GENERIC_ERROR);
            return;
        }
        // A plain false is reported with a synthetic IllegalStateException, so the report still
        // has a cause.
        if (!drmIdsLoaded) {
            this.errorReporter.report(com.netflix.mediaclient.service.error.c.ErrorSource.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, new IllegalStateException("drmIds load failure"));
            setStatus(com.netflix.mediaclient.android.app.CommonStatus.DRM_FAILURE_CDM_GENERIC_ERROR);
            return;
        }
        // Null means there is nothing to post from this method, which is also the case when the
        // crypto callbacks will post later.
        Status status = null;
        // A known device id goes straight to ESN init. Otherwise the isDeviceIdTokenDisabled() flag decides
        // between init without a store read and an asynchronous store read first.
        if (this.deviceId == null) {
            if (serviceProvider.getAgent(com.netflix.mediaclient.service.e.ConfigAgent.class).isDeviceIdTokenDisabled()) {
                status = initEsnAndDrm();
            } else {
                // Start time for the read duration logged in the callback.
                final long currentTimeMillis = System.currentTimeMillis();
                // In this branch status stays null, so the check at the end does nothing and the
                // init status is posted from the callback.
                serviceProvider.getStoreApi().readDeviceIdStore(new NgpStoreApi.ReadCallback() {
                    @Override
                    public boolean isResponseValid(Object response) {
                        // A response is valid only when present with a non-blank token.
                        NgpStoreApi.NgpDeviceIdStoreBlob blob = (NgpStoreApi.NgpDeviceIdStoreBlob) response;
                        return blob != null && StringUtils.isNotBlank(blob.deviceIdToken);
                    }

                    @Override
                    public void onNgpStoreReadDone(Object response) {
                        NgpStoreApi.NgpDeviceIdStoreBlob blob = (NgpStoreApi.NgpDeviceIdStoreBlob) response;
                        // Elapsed milliseconds, for example a read started at 1000 and done at
                        // 1250 logs 250.
                        long took = System.currentTimeMillis() - currentTimeMillis;
                        com.netflix.mediaclient.NetflixLog.warn("nf_deviceAuthAgent", "%s ngp_store read done. Took: %d, data: %s", DeviceAuthAgentImpl.this.packageName, Long.valueOf(took), blob);
                        // The blob is passed on whether or not it is null.
                        com.netflix.mediaclient.service.DebugReporter.setDeviceIdStoreBlob(blob);
                        // A missing token is only logged; ESN init still runs with deviceId left
                        // null.
                        if (blob == null || blob.deviceIdToken == null) {
                            com.netflix.mediaclient.NetflixLog.info("nf_deviceAuthAgent", "%s onDeviceIdFromSharedStorage:: deviceIdToken is NOT found.", DeviceAuthAgentImpl.this.packageName);
                        } else {
                            com.netflix.mediaclient.NetflixLog.warn("nf_deviceAuthAgent", "%s onDeviceIdFromSharedStorage:: deviceIdToken found.", DeviceAuthAgentImpl.this.packageName);
                            // Sets the field directly and writes nothing back to the store, unlike
                            // setDeviceId.
                            DeviceAuthAgentImpl.this.deviceId = blob.deviceIdToken;
                        }
                        // Same null rule as in onInit: only a failure status from ESN creation is
                        // posted here.
                        Status initStatus = DeviceAuthAgentImpl.this.initEsnAndDrm();
                        if (initStatus != null) {
                            DeviceAuthAgentImpl.this.setStatus(initStatus);
                        }
                    }
                });
            }
        } else {
            status = initEsnAndDrm();
        }
        if (status != null) {
            // Posts only a synchronous failure; success comes later from the crypto callbacks.
            setStatus(status);
        }
    }

    @Override
    public final String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public final VerificationMode getVerificationMode() {
        // Fixed for this agent, whatever the device or its state.
        return VerificationMode.DELAYED_VERIFY;
    }

    @Override
    public final void setSsoToken(String ssoToken) {
        // When this flag is set the token is never written.
        if (serviceProvider.getAgent(com.netflix.mediaclient.service.e.ConfigAgent.class).isSsoDisabled()) {
            return;
        }
        // An SSO token is stored only together with a known device id; otherwise the error is
        // reported and the token is dropped.
        if (this.deviceId == null) {
            com.netflix.mediaclient.service.d.CrashReporter.logHandledException(new Throwable("Got ssoToken but missing deviceId."));
            return;
        }
        // The blob records the creation time in milliseconds and the app package as writer, the
        // same layout setDeviceId uses.
        NgpStoreApi api = serviceProvider.getStoreApi();
        Context context = appContext;
        NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob = new NgpStoreApi.NgpSsoStoreBlob();
        ngpSsoStoreBlob.creationTimeInMs = System.currentTimeMillis();
        ngpSsoStoreBlob.ssoToken = ssoToken;
        ngpSsoStoreBlob.writer = context.getPackageName();
        api.writeSsoStore(ngpSsoStoreBlob);
    }

    @Override
    public final void setDeviceId(String deviceId) {
        // The field is set before the store write, so getDeviceId returns the new id whatever the
        // write does.
        this.deviceId = deviceId;
        Context context = appContext;
        // A null id is stored as it is; there is no check here.
        NgpStoreApi api = serviceProvider.getStoreApi();
        NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob = new NgpStoreApi.NgpDeviceIdStoreBlob();
        ngpDeviceIdStoreBlob.deviceIdToken = deviceId;
        ngpDeviceIdStoreBlob.creationTimeInMs = System.currentTimeMillis();
        ngpDeviceIdStoreBlob.writer = context.getPackageName();
        api.writeDeviceIdStore(ngpDeviceIdStoreBlob);
    }

    // Creates the ESN and starts the DRM manager; returns an error status, or null when started.
    final Status initEsnAndDrm() {
        // If ESN creation fails the DRM manager is not started. MediaDrmStateException must stay
        // ahead of the Throwable catch or it would be reported as generic.
        try {
            // getFormFactor runs here, so the ESN is built for the first matching device type.
            this.esnResult = new com.netflix.mediaclient.service.deviceauth.esn.EsnHolder(appContext, getFormFactor(), this.drmIdProvider).getEsn();
        } catch (MediaDrm.MediaDrmStateException e) {
            this.errorReporter.report(com.netflix.mediaclient.service.error.c.ErrorSource.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e);
            return com.netflix.mediaclient.android.app.CommonStatus.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION;
        } catch (Throwable e) {
            this.errorReporter.report(com.netflix.mediaclient.service.error.c.ErrorSource.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e);
            return com.netflix.mediaclient.android.app.CommonStatus.DRM_FAILURE_CDM_GENERIC_ERROR;
        }
        // After a successful start the callbacks post the status, and this method returns null.
        // Callers must not post another status on a null result.
        try {
            final long currentTimeMillis = System.currentTimeMillis();
            // The callbacks capture this agent and the start time, and onReady and onError each
            // post one status.
            DeviceAuthMslAdapter.createCryptoProvider(appContext, this.errorReporter, this, serviceProvider.getActivityLifecycle(),
                    new com.netflix.mediaclient.service.deviceauth.e.CryptoProvider.Callback() {
                        @Override
                        public void onError(Status status) {
                            if (com.netflix.mediaclient.NetflixLog.loggingEnabled()) {
                                com.netflix.mediaclient.NetflixLog.error("nf_deviceAuthAgent", "::init: Failed to create MSL crypto registry" + status);
                            }
                            // Passes no throwable, so the logged event has an empty stack string.
                            logStatusError(status, null);
                            DeviceAuthAgentImpl.this.setStatus(status);
                        }

                        @Override
                        public void onReady() {
                            if (com.netflix.mediaclient.NetflixLog.loggingEnabled()) {
                                com.netflix.mediaclient.NetflixLog.warn("nf_deviceAuthAgent", "DRM manager is ready took=%d", Long.valueOf(System.currentTimeMillis() - currentTimeMillis));
                            }
                            // Read from the network state at the moment the DRM manager becomes
                            // ready.
                            boolean skipEsnMigration = com.netflix.mediaclient.util.NetworkUtils.isNetworkConnectedOrConnecting(appContext);
                            // Migration is needed whenever the result differs from
                            // NO_ESN_MIGRATION_L3, or when it is forced.
                            boolean needsMigration = DrmUtils.checkEsnMigration(esnResult) != com.netflix.mediaclient.service.deviceauth.EsnMigration.NO_ESN_MIGRATION_L3;
                            // Example: a forced migration on a device with no network gives
                            // esnMigrationRequired true and skipEsnMigration false, so the ESN is
                            // saved and ESN_MIGRATED posted; on a device with a network, OK is
                            // posted instead.
                            if (needsMigration || forceEsnMigration) {
                                // Only ever set to true here, so a value forced in onInit is never
                                // cleared.
                                esnMigrationRequired = true;
                            }
                            // Persist the new ESN and report the migration
                            if (esnMigrationRequired && !skipEsnMigration) {
                                // skipEsnMigration suppresses persisting and the migration status
                                // even when migration is required. The success status is posted
                                // instead, while isEsnMigrationRequired() still returns true.
                                DrmUtils.saveEsn(appContext, esnResult.getEsn());
                                Status migrationStatus = com.netflix.mediaclient.android.app.CommonStatus.ESN_MIGRATED;
                                // The migration is logged through the same error event as
                                // failures, with an empty stack string.
                                logStatusError(migrationStatus, null);
                                DeviceAuthAgentImpl.this.setStatus(migrationStatus);
                                // Returns so that OK is not posted as well.
                                return;
                            }
                            // Each ready callback posts exactly one status: the migration status
                            // or this success status.
                            DeviceAuthAgentImpl.this.setStatus(com.netflix.mediaclient.android.app.CommonStatus.OK);
                        }

                        @Override
                        public void onSessionReclaimed() {
                            // Reclaiming posts no status and changes no field.
                            com.netflix.mediaclient.NetflixLog.debug("nf_deviceAuthAgent", "::init: drmResourceReclaimed:: NOOP");
                        }
                    });
        } catch (UnsupportedSchemeException e) {
            // This failure is posted here, and null is still returned below.
            Status status = com.netflix.mediaclient.android.app.CommonStatus.DRM_FAILURE_CDM_GENERIC_ERROR;
            // This failure goes through logStatusError with the exception, not through the error
            // reporter.
            logStatusError(status, e);
            // Posted directly; the null returned below keeps the caller from posting again.
            setStatus(status);
        }
        // Null covers both a started provider and an unsupported scheme that was already posted.
        return null;
    }
}
