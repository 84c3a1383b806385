/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl.c;

/** An error header: the error a peer answered with instead of a payload. */
public final class ErrorHeader {
    private final com.netflix.msl.MslError error;
    private final int internalCode;
    private final String message;
    private final String userMessage;

    /** Reads {"internalcode", "errorcode", "errormsg", "usermsg"}. */
    public ErrorHeader(final com.netflix.msl.io.MslObject errordata) throws com.netflix.msl.io.MslEncoderException {
        // The error data is read as given, with no signature check, unlike MSL, which verifies it
        // with the entity's crypto context first.
        internalCode = errordata.getInt("internalcode");
        message = errordata.optString("errormsg", null);
        userMessage = errordata.optString("usermsg", null);
        error = new com.netflix.msl.MslError(internalCode, errordata.getInt("errorcode"), message);
    }

    /** @return the internal error code. */
    public int getInternalCode() {
        return internalCode;
    }

    /** @return the error message. */
    public String getErrorMessage() {
        return message;
    }

    /** @return the error, whose getResponseCode() is the response code. */
    public com.netflix.msl.MslError getMslError() {
        return error;
    }

    /** @return the message meant for the user. */
    public String getUserMessage() {
        return userMessage;
    }

    @Override
    public String toString() {
        return "ErrorHeader{" + error + ", usermsg=" + userMessage + "}";
    }
}
