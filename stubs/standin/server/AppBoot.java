/* Stand-in for the game's servers: app boot on the local stand-in server. */
package standin.server;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.Base64;

/**
 * App boot: answers {"msltruststore": {"hash", "keys": {name: Base64 public key}}} with the server's own
 * trust key, made when the server is built. A request that already holds the current hash gets no keys.
 */
final class AppBoot {
    private final PublicKey trustKey;

    AppBoot() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            trustKey = generator.generateKeyPair().getPublic();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    JSONObject answer(JSONObject request) throws JSONException {
        long hash = trustKey.hashCode();
        JSONObject given = request.optJSONObject("msltruststore");
        JSONObject keys = new JSONObject();
        if (given == null || given.optLong("hash", 0) != hash) {
            keys.put("appboot." + trustKey.getAlgorithm(), Base64.getEncoder().encodeToString(trustKey.getEncoded()));
        }
        return new JSONObject().put("msltruststore", new JSONObject().put("hash", hash).put("keys", keys));
    }
}
