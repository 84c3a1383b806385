/*
 * Sends the logout GraphQL mutation over MSL and turns the answer into one callback. parseBody
 * parses the body into an NGPLogout; onResponse reports its message with OK or its reason with
 * LOGOUT_FAILURE, and onRequestFailed passes the transport status with no message. Both failure
 * paths log an identity ErrorOccurred event first.
 */
package com.netflix.mediaclient.service.user.e;

import com.android.volley.VolleyError;
import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.game.LogoutResponse;

public final class LogoutRequest extends com.netflix.mediaclient.service.msl.c.MslGraphQlRequest {
    private final LogoutCallback callback;
    private LogoutResponse response;
    private final String query;

    /**
     * The error code is the numeric status value as a string and the message is the status enum
     * name; the remaining details stay null.
     */
    private static void logError(Status status) {
        Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.identity, new ErrorDetails(String.valueOf(status.getStatusCode().getValue()), status.getStatusCode().name(), null, null, null)));
    }

    /**
     * Any failure, including a missing response, data or ngpLogout node and the VolleyError thrown
     * for it, is rewrapped as a VolleyError with the original as its cause.
     */
    private LogoutResponse.NGPLogout parseLogout(String data) throws VolleyError {
        try {
            this.response = new LogoutResponse(data);
            if (this.response.response == null || this.response.response.data == null || this.response.response.data.ngpLogout == null) {
                throw new VolleyError("Empty Logout Response");
            }
            return this.response.response.data.ngpLogout;
        } catch (Throwable e) {
            throw new VolleyError(e);
        }
    }

    LogoutRequest(LogoutCallback callback) {
        this.callback = callback;
        // Asks for message on success and for reason on failure; onResponse checks reason to tell the
        // two apart.
        this.query = "mutation NgpLogout { ngpLogout { " + "... on NGPLogoutSuccess { message } " + "... on NGPLogoutFailure {reason }}}";
    }

    @Override
    public final Object getRequestType() {
        return com.netflix.mediaclient.net.RequestType.LOGOUT;
    }

    @Override
    public final String getQuery() {
        return this.query;
    }

    @Override
    public final String getOperationName() {
        return "LogoutMSLRequest";
    }

    @Override
    public final Object parseBody(String data) throws VolleyError {
        return parseLogout(data);
    }

    @Override
    public final void onResponse(Object result) {
        // The cast holds because parseBody returns an NGPLogout.
        LogoutResponse.NGPLogout ngpResponse = (LogoutResponse.NGPLogout) result;
        // Without a callback the result is dropped and nothing is logged.
        if (this.callback != null) {
            // A non-null reason means the server returned NGPLogoutFailure. The reason is passed
            // as the message with the LOGOUT_FAILURE status, and the error is logged.
            if (ngpResponse.reason != null) {
                com.netflix.mediaclient.android.app.NetflixImmutableStatus status = com.netflix.mediaclient.android.app.CommonStatus.LOGOUT_FAILURE;
                logError(status);
                this.callback.onLogoutRequestDone(ngpResponse.reason, status);
                return;
            }
            this.callback.onLogoutRequestDone(ngpResponse.message, com.netflix.mediaclient.android.app.CommonStatus.OK);
        }
    }

    @Override
    public final void onRequestFailed(Status status) {
        logError(status);
        if (this.callback != null) {
            // No message exists on a transport failure, so null is passed along with the request's
            // own status.
            this.callback.onLogoutRequestDone(null, status);
        }
    }

    public interface LogoutCallback {
        void onLogoutRequestDone(String message, Status status);
    }
}
