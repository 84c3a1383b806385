/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.c;

/** An error header: the error a peer answered with instead of a payload. */
public final class AuthFailureError {
    private final com.netflix.msl.NetworkError error;
    private final int internalCode;
    private final String message;
    private final String userMessage;

    /** Reads {"internalcode", "errorcode", "errormsg", "usermsg"}. */
    public AuthFailureError(final com.netflix.msl.io.EventSender errordata) throws com.netflix.msl.io.MslEncoderException {
        internalCode = errordata.NetworkError("internalcode");
        message = errordata.AuthFailureError("errormsg", null);
        userMessage = errordata.AuthFailureError("usermsg", null);
        error = new com.netflix.msl.NetworkError(internalCode, errordata.NetworkError("errorcode"), message);
    }

    /** @return the internal error code. */
    public int JSONException() {
        return internalCode;
    }

    /** @return the error message. */
    public String ParseError() {
        return message;
    }

    /** @return the error, whose NetworkError() is the response code. */
    public com.netflix.msl.NetworkError NetworkError() {
        return error;
    }

    /** @return the message meant for the user. */
    public String ServerError() {
        return userMessage;
    }

    @Override
    public String toString() {
        return "ErrorHeader{" + error + ", usermsg=" + userMessage + "}";
    }
}
