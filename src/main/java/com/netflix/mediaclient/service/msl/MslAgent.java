/*
 * onInit restores the known users and the saved user from preferences, builds the URL builder and
 * an MSL client around the device-auth agent, and runs app boot, reporting INIT_FAILURE if it
 * throws. A request tagged by acceptRequest is later run by the queue's HTTP stack through
 * executeRequest. That method wraps the request as an edge request, sends it with the user's id as
 * authentication data and, on a 200 answer, records that user. Known users and the saved user are
 * shared between the network thread and callers, and they are written back to preferences after
 * each change. The inner classes give the MSL client its device, session, HTTP connections and
 * trust store.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.netflix.mediaclient.service.BaseAgent;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.util.DeviceUtils;
import com.netflix.mediaclient.util.MslResponseHeaderListener;
import com.netflix.mediaclient.util.ResponseData;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The MSL agent ("msl"): boots the MSL client (app boot against the device's app boot URL) and
 * sends the MSL requests of the network agent's queue as edge requests through msl/client. The
 * users it knows are kept in the app's private storage, where the next start finds them.
 */
public final class MslAgent extends BaseAgent implements MslRequestSender {
    /**
     * Concurrent set because executeRequest adds to it on the network thread while other threads
     * read or clear it; it is stored as the ids joined with commas and split on commas at start.
     */
    private final Set<String> knownUsers = ConcurrentHashMap.newKeySet();
    /**
     * Set in onInit; executeRequest and the Http class read it, so both depend on init having run
     * first.
     */
    private com.netflix.mediaclient.service.deviceauth.ServiceUrlBuilder urls;
    private Client client;
    /**
     * Volatile since it is replaced whole from several threads; in this class its NetflixId fields
     * are always null, because only the user id is ever saved or restored.
     */
    private volatile SavedUser savedUser;

    public MslAgent(PlatformClientContext context, String[] dependencies) {
        super(context, dependencies);
    }

    @Override
    public String getAgentName() {
        return "msl";
    }

    @Override
    protected void onInit() {
        // A missing preference leaves the set empty; a stored "a,b" restores the users a and b.
        String known = PreferenceUtils.getStringPref(appContext, "msl_known_users", null);
        if (known != null) {
            knownUsers.addAll(Arrays.asList(known.split(",")));
        }
        String saved = PreferenceUtils.getStringPref(appContext, "msl_saved_user", null);
        savedUser = saved == null ? null : new SavedUser(saved, null, null);
        urls = new com.netflix.mediaclient.service.deviceauth.ServiceUrlBuilder(clientContext);
        // Built after urls because the HTTP class this client owns reads urls on every call.
        client = new Client(serviceProvider.getAgent(DeviceAuthAgent.class));
        try {
            // App boot runs on the init thread before the status is set; any exception ends init
            // as INIT_FAILURE, with the restored users still loaded.
            new com.netflix.msl.client.c.AppBootRequester(client).execute(
                    com.netflix.msl.client.c.AppBootRequester.createTrustStore(null, null, null), Collections.emptyList());
        } catch (Exception e) {
            com.netflix.mediaclient.NetflixLog.error("nf_msl", "app boot failed: " + e);
            setStatus(com.netflix.mediaclient.android.app.CommonStatus.INIT_FAILURE);
            return;
        }
        setStatus(com.netflix.mediaclient.android.app.CommonStatus.OK);
    }

    /** Takes the request: it is sent through this agent when the network agent's queue runs it. */
    public void acceptRequest(com.netflix.mediaclient.service.msl.c.MslRequest<?> request) {
        // Only tags the request; MslHttpStack sends a request over MSL only when this tag is set,
        // and over plain HTTP otherwise.
        request.setMslAgent(this);
    }

    @Override
    public void sendRequest(com.netflix.mediaclient.service.msl.c.MslRequest<?> request) {
        // Does not tag the request, so it reaches executeRequest only if acceptRequest ran on it
        // before.
        sendToNetworkAgent(request);
    }

    /** @return true when a request of that user was answered over MSL. */
    public boolean isKnownUser(String userId) {
        // The null check comes first because a concurrent set throws on a null lookup.
        return userId != null && knownUsers.contains(userId);
    }

    /** Forgets every user. */
    public void forgetUsers() {
        // Clearing both and then storing writes null to both preferences, so the next start also
        // begins with no users.
        knownUsers.clear();
        savedUser = null;
        storeUsers();
    }

    /** Knows the user the server answered for from now on, and keeps it as the saved user. */
    public void addUser(String userId) {
        // userId must not be null, since the concurrent set rejects null elements.
        knownUsers.add(userId);
        savedUser = new SavedUser(userId, null, null);
        storeUsers();
    }

    /** Keeps the known users and the saved user where the next start finds them. */
    private void storeUsers() {
        // Reads the volatile field once so the null check and the stored id come from the same
        // user.
        SavedUser user = savedUser;
        // An empty set stores null rather than an empty string; the join follows the set's
        // iteration order, so users a and b may be stored as "b,a".
        PreferenceUtils.putStringPref(appContext, "msl_known_users", knownUsers.isEmpty() ? null : TextUtils.join(",", knownUsers));
        PreferenceUtils.putStringPref(appContext, "msl_saved_user", user == null ? null : user.userId);
    }

    /**
     * Sends the request as an edge request to the API URL and returns the edge answer; runs on the
     * queue's network thread.
     */
    public com.netflix.msl.client.EdgeResponse executeRequest(com.netflix.mediaclient.service.msl.c.MslRequest<?> request) throws IOException {
        try {
            // The edge request carries the API URL's path, the request's own headers and its body
            // decoded as UTF-8, sent as a POST.
            String edge = com.netflix.msl.client.i.EdgeUtils.buildEdgeRequest(urls.getUrl().getPath(), "POST", request.getHeaders(),
                    null, new String(request.getBody(), StandardCharsets.UTF_8));
            MSLUserCredentialRegistry user = request.getCredentials();
            // A request without credentials is sent with no user authentication data and never
            // adds a user.
            String userId = user == null ? null : user.getUserId();
            // The user the request is sent for travels as its user authentication data.
            ResponseData data = new com.netflix.msl.client.c.ApiRequester(client).send(edge.getBytes(StandardCharsets.UTF_8),
                    null, request.getClass().getSimpleName(),
                    userId == null ? null : new com.netflix.msl.j.NetflixIdUserAuthData(userId, null), Collections.emptyList());
            // The outer answer's body holds the edge response, which is read here into its status,
            // headers and body.
            com.netflix.msl.client.EdgeResponse answer = com.netflix.msl.client.c.EdgeRequester.readEdgeResponse(data.body);
            // Only a 200 for a named user records it: a 401 answer for u1 leaves the known users
            // and the saved user unchanged.
            if (userId != null && answer.status() == 200) {
                addUser(userId);
            }
            return answer;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** @return the user a request was last answered for, or null once the users are forgotten. */
    public SavedUser getSavedUser() {
        return savedUser;
    }

    /** A user MSL answered for, with the credentials (NetflixId and its secure part) it holds, if any. */
    public static final class SavedUser {
        public final String userId;
        public final String netflixId;
        public final String secureNetflixId;

        SavedUser(String userId, String netflixId, String secureNetflixId) {
            this.userId = userId;
            this.netflixId = netflixId;
            this.secureNetflixId = secureNetflixId;
        }
    }

    /** The MSL client of this agent: the device, its session over HTTP and the app boot trust store. */
    private final class Client extends com.netflix.msl.client.MslClient {
        /**
         * Supplies the ESN that serves as both the migration identity and the entity identity in
         * getMslContext.
         */
        private final com.netflix.mediaclient.service.deviceauth.e.DeviceAuthMslAdapter device;
        /**
         * One session and one trust store per client, reused by every request, so keys put in the
         * trust store stay for later lookups.
         */
        private final Session session = new Session();
        private final TrustStore trustStore = new TrustStore();

        Client(DeviceAuthAgent deviceAuth) {
            this.device = new com.netflix.mediaclient.service.deviceauth.e.DeviceAuthMslAdapter(deviceAuth);
        }

        @Override
        public com.netflix.msl.client.d.MslSession getSession() {
            return session;
        }

        @Override
        public com.netflix.msl.client.d.MslDevice getDevice() {
            return device;
        }

        @Override
        public com.netflix.msl.client.c.ResponseHeaderListener getResponseHeaderListener() {
            // A new listener around the device is made on each call.
            return new MslResponseHeaderListener(device);
        }

        @Override
        public com.netflix.msl.d.KeyStore getTrustStore() {
            return trustStore;
        }

        @Override
        public com.netflix.msl.i.MslContext getMslContext() {
            // Rebuilt on each call, so the entity identity follows the device's current ESN.
            return com.netflix.msl.client.SimpleMslContext.builder()
                    .setEntityAuthData(new com.netflix.msl.d.IdentityAuthData(getMigrationIdentity())).build();
        }

        @Override
        public com.netflix.msl.i.MslStore getMslStore() {
            return null;
        }

        @Override
        public String getMigrationIdentity() {
            return device.getEsn();
        }

        @Override
        public com.netflix.msl.i.MslStore getMigrationStore() {
            return null;
        }

        @Override
        public Set<com.netflix.msl.a.KeyRequestData> getKeyRequestData() {
            return Collections.emptySet();
        }

        @Override
        public Map<String, com.netflix.msl.b.CryptoContext> getCryptoContexts() {
            return Collections.emptyMap();
        }

        @Override
        public void onMigrationNotNeeded() {
        }

        @Override
        public void onMigrationSucceeded(com.netflix.msl.client.b.ClientContext clientContext) {
        }

        @Override
        public void onResetRequested() {
            // Unlike forgetUsers, a reset clears only the known users; the saved user stays and is
            // stored again.
            knownUsers.clear();
            storeUsers();
        }
    }

    /** The session: HTTP to the device's URLs, and the log. */
    private final class Session implements com.netflix.msl.client.d.MslSession {
        private final Http http = new Http();

        @Override
        public com.netflix.msl.client.d.MslHttpClient getHttpClient() {
            return http;
        }

        @Override
        public String getUserId() {
            // The session's user id is the app's package name, not an account id.
            return appContext.getPackageName();
        }

        @Override
        public String JSONException(String key) {
            return null;
        }

        @Override
        public void logError(String message) {
            com.netflix.mediaclient.NetflixLog.error("nf_msl", message);
        }

        @Override
        public void onSessionError() {
        }
    }

    /** HTTP to the URLs of the device. */
    private final class Http implements com.netflix.msl.client.d.MslHttpClient {
        @Override
        public URL getApiUrl() {
            return urls.getUrl(null);
        }

        @Override
        public URL getAppBootUrl(String path) {
            return urls.createUrl(path);
        }

        @Override
        public boolean isReportingEnabled() {
            return false;
        }

        @Override
        public String getEdgeRequestPath() {
            return DeviceUtils.getApiPath();
        }

        @Override
        public String getUrl(String path) {
            return urls.getUrlString(path);
        }

        @Override
        public String getApiPath() {
            return DeviceUtils.getApiPath();
        }

        @Override
        public com.netflix.msl.client.c.HttpConnection openConnection(String url, Map<String, String> headers, Object extra,
                List<Object> annotations) throws IOException {
            // Every connection is a POST with a JSON content type; the given headers are set after
            // that, so a header named Content-Type replaces it.
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // A null header map is allowed and adds nothing.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            return new com.netflix.msl.client.c.HttpConnection() {
                @Override
                public OutputStream getOutputStream() throws IOException {
                    return connection.getOutputStream();
                }

                @Override
                public void disconnect() {
                    connection.disconnect();
                }

                @Override
                public InputStream getInputStream() throws IOException {
                    // At status 400 or above the error stream is read, so an error answer's body
                    // reaches the MSL client instead of getInputStream throwing.
                    return connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
                }

                @Override
                public Map<String, List<String>> getHeaderFields() {
                    // Names in order, case aside, as Android's connection gives them: the device id
                    // token is then taken before the SSO token, which is kept only with a device id.
                    Map<String, List<String>> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                    for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                        // HttpURLConnection lists the status line under a null key, which the
                        // case-insensitive TreeMap would reject, so that entry is skipped.
                        if (field.getKey() != null) {
                            fields.put(field.getKey(), field.getValue());
                        }
                    }
                    return fields;
                }
            };
        }
    }

    /** The app boot trust store: the public keys app boot answered with, by name. */
    private static final class TrustStore implements com.netflix.msl.d.KeyStore {
        /**
         * Keys are kept as the Base64 strings put here and are decoded on every lookup.
         */
        private final Map<String, String> keys = new ConcurrentHashMap<>();

        @Override
        public PublicKey getPublicKey(String reference) {
            String key = keys.get(reference);
            if (key == null) {
                return null;
            }
            try {
                // Expects a Base64 X.509-encoded RSA public key; bad Base64 or a key that doesn't
                // parse returns null, the same as an unknown reference.
                return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)));
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public PrivateKey getPrivateKey(String reference) {
            return null;
        }

        @Override
        public void put(String reference, String key) {
            // A later put under the same reference replaces the earlier key.
            keys.put(reference, key);
        }
    }
}
