/* Stand-in for the MSL core library (message security layer): a plain
 * version whose messages travel as plain JSON over HTTP, with no key exchange and no encryption. */
package com.netflix.msl;

/** An MSL error: internal code, response code and message. */
public class MslError {
    public static final MslError MSL_PARSE_ERROR = new MslError(5001, 4, "Error parsing MSL encodable.");
    public static final MslError SIGN_NOT_SUPPORTED = new MslError(1101, 1, "Sign operation not supported.");
    public static final MslError VERIFY_NOT_SUPPORTED = new MslError(1102, 1, "Verify operation not supported.");
    public static final MslError ENTITY_PRIVATE_KEY_NOT_FOUND = new MslError(3101, 4, "Entity private key not found.");
    public static final MslError ENTITY_PUBLIC_KEY_NOT_FOUND = new MslError(3102, 4, "Entity public key not found.");
    public static final MslError RSA_PRIVATE_KEY_NOT_FOUND = new MslError(3103, 4, "RSA private key not found.");
    public static final MslError RSA_PUBLIC_KEY_NOT_FOUND = new MslError(3104, 4, "RSA public key not found.");
    public static final MslError MIGRATION_MASTER_TOKEN_MISMATCH = new MslError(3105, 4, "Migration authdata master token mismatch.");
    public static final MslError ENTITY_AUTH_FACTORY_NOT_FOUND = new MslError(3106, 4, "No factory registered for entity authentication scheme.");
    public static final MslError ENTITY_NOT_PERMITTED = new MslError(3107, 4, "Entity not permitted to use the entity authentication scheme.");
    public static final MslError USER_ID_TOKEN_WITHOUT_MASTER_TOKEN = new MslError(6101, 6, "User ID token given without a master token.");
    public static final MslError USER_ID_TOKEN_NOT_BOUND = new MslError(6102, 6, "User ID token not bound to the master token.");
    public static final MslError KEY_REQUEST_DATA_FAILED = new MslError(7101, 5, "Key request data could not be produced or accepted.");

    private final int internalCode;
    private final int responseCode;
    private final String message;

    public MslError(final int internalCode, final int responseCode, final String message) {
        this.internalCode = internalCode;
        this.responseCode = responseCode;
        this.message = message;
    }

    /** @return the response code. */
    public final int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "MslError{" + internalCode + "," + responseCode + "," + message + "}";
    }
}
