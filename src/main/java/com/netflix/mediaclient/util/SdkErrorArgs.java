/*
 * Carries the StatusCode the error screen shows. createExtras stores a code's numeric value in a
 * Bundle. fromIntent reads that number back, falling back to lastErrorCode, and maps it to a
 * StatusCode constant by a linear search over values().
 */
package com.netflix.mediaclient.util;

import android.content.Intent;
import android.os.Bundle;

import com.netflix.mediaclient.StatusCode;

/**
 * What the error screen shows: the status code it was opened for, read from its intent, or the
 * last stored code when the screen is reopened without one.
 */
public final class SdkErrorArgs {
    public static final String EXTRA_STATUS_CODE = "sdkErrorStatusCode";

    private final StatusCode statusCode;

    private SdkErrorArgs(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    /** The extras that open the error screen for this code. */
    public static Bundle createExtras(StatusCode statusCode) {
        final Bundle extras = new Bundle();
        extras.putInt(EXTRA_STATUS_CODE, statusCode.getValue());
        return extras;
    }

    /**
     * The intent's extra wins when present; otherwise lastErrorCode is used. A number that matches
     * no StatusCode value leaves statusCode null, so hasError returns false. Example: with no
     * extra, lastErrorCode 7 and no constant whose value is 7, the result holds null.
     */
    public static SdkErrorArgs fromIntent(Intent intent, int lastErrorCode) {
        int code = lastErrorCode;
        if (intent != null && intent.hasExtra(EXTRA_STATUS_CODE)) {
            code = intent.getIntExtra(EXTRA_STATUS_CODE, lastErrorCode);
        }
        for (StatusCode candidate : StatusCode.values()) {
            if (candidate.getValue() == code) {
                return new SdkErrorArgs(candidate);
            }
        }
        return new SdkErrorArgs(null);
    }

    /** True when there is an error to show. */
    public final boolean hasError() {
        // Needs both a matched code and isError returning true; a matched code whose isError is
        // false also yields false.
        return statusCode != null && statusCode.isError();
    }

    public final StatusCode getStatusCode() {
        return statusCode;
    }
}
