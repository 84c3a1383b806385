/* Stand-in for the MSL core library (message security layer) under its obfuscated names: a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

/** An MSL error: internal code, response code and message. */
public class NetworkError {
    public static final NetworkError JSONException_3 = new NetworkError(5001, 4, "Error parsing MSL encodable.");
    public static final NetworkError EventSender = new NetworkError(1101, 1, "Sign operation not supported.");
    public static final NetworkError VolleyError = new NetworkError(1102, 1, "Verify operation not supported.");
    public static final NetworkError isDebug = new NetworkError(3101, 4, "Entity private key not found.");
    public static final NetworkError debug = new NetworkError(3102, 4, "Entity public key not found.");
    public static final NetworkError logHandledException = new NetworkError(3103, 4, "RSA private key not found.");
    public static final NetworkError resetSequence = new NetworkError(3104, 4, "RSA public key not found.");
    public static final NetworkError getSchemaVersion = new NetworkError(3105, 4, "Migration authdata master token mismatch.");
    public static final NetworkError Platform$ErrorReporter = new NetworkError(3106, 4, "No factory registered for entity authentication scheme.");
    public static final NetworkError ENTITY_NOT_PERMITTED = new NetworkError(3107, 4, "Entity not permitted to use the entity authentication scheme.");
    public static final NetworkError cancelSession = new NetworkError(6101, 6, "User ID token given without a master token.");
    public static final NetworkError endSession = new NetworkError(6102, 6, "User ID token not bound to the master token.");
    public static final NetworkError reportOnDiscreteEvent = new NetworkError(7101, 5, "Key request data could not be produced or accepted.");

    private final int internalCode;
    private final int responseCode;
    private final String message;

    public NetworkError(final int internalCode, final int responseCode, final String message) {
        this.internalCode = internalCode;
        this.responseCode = responseCode;
        this.message = message;
    }

    /** @return the response code. */
    public final int NetworkError() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "MslError{" + internalCode + "," + responseCode + "," + message + "}";
    }
}
