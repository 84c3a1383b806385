package com.netflix.msl.client.c;

import android.graphics.ImageFormat;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.netflix.android.org.json.JSONException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslInternalException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * <p>Executes App Boot requests.</p>
 */
public final class AppBootRequester extends AbstractMslRequester {
    // Encoded string table read by decode().
    private static char[] charBuffer = {'e', '\u5650', '\uac36', '\u0209', '\u58fa', 's', '\u5651', '\uac28', '\u0212',
            '\u58fa', '\uaedf', '\u04bf', '\u5a9a', '\ub163', '\u0746', '\u5d3b', '\ub304', '\u09fd', '\uc94f',
            '\u9f6f', '\u6514', '\ucb2f', '\u91de', '\u67e6', '\ucd9a', '\u93be', '\u7841'};
    /**
     * In decode() each character is XORed with index times this value. The cast to char keeps only
     * the low 16 bits, and at index 0 the product is 0, so the first character is just the table
     * entry XOR the key.
     */
    private static long cipherKey = -1112969921012017630L;

    /**
     * Records App Boot failures and tells whether the fallback key is in use.
     */
    private final com.netflix.msl.client.AppBootFailureTracker tracker;

    /**
     * @param client the App Boot request environment.
     */
    public AppBootRequester(final com.netflix.msl.client.MslClient client) {
        // Both key accessors are used before the tracker exists, so a missing primary key fails
        // construction here rather than on the first request.
        super(client);
        final com.netflix.msl.client.d.AppBootKeys keys = client.getDevice().getAppBootKeys();
        // The fallback key is optional and may be null. The primary key at the next step is
        // assumed to be present.
        if (keys.getFallbackKey() != null) {
            keys.getFallbackKey().getType();
        }
        keys.getPrimaryKey().getType();
        // Each requester has its own tracker, so failures recorded by one instance never switch
        // another instance to the fallback key.
        tracker = new com.netflix.msl.client.AppBootFailureTracker();
    }

    /**
     * <p>Submits an App Boot request. The primary key is tried first; if the request fails and a
     * fallback key is configured, the request is repeated with the fallback.</p>
     *
     * <p>A failure of the first attempt is recorded before the fallback is tried or the failure is
     * rethrown.</p>
     *
     * @param challengeData the App Boot request data.
     * @param annotations the annotations passed to the connection.
     * @return the App Boot response.
     * @throws MslException if there is an error processing the request or constructing the response.
     * @throws MslErrorException if the response error cannot be handled.
     * @throws IOException if there is an error while talking to the server.
     * @throws JSONException if there is an error parsing or constructing the JSON data.
     * @see #createTrustStore(Long, Long, byte[])
     */
    public final com.netflix.android.org.json.JSONObject execute(final com.netflix.android.org.json.JSONObject challengeData, final List<Object> annotations) throws MslException, MslErrorException, IOException, JSONException {
        try {
            // This first attempt uses whichever key selectKey() chooses while the tracker has
            // recorded no failure.
            return this.requestAppBoot(challengeData, annotations);
        } catch (final Throwable failure) {
            final boolean reportingEnabled = client.getSession().getHttpClient().isReportingEnabled();
            // The failure must be recorded before the retry, because selectKey() reads the tracker
            // when the retry builds its URL and only then picks the fallback key.
            this.tracker.record(new com.netflix.msl.client.AppBootFailureTracker.Failure(failure, reportingEnabled));
            // Without a fallback key the original throwable is rethrown unchanged, after the
            // failure has been recorded.
            if (client.getDevice().getAppBootKeys().getFallbackKey() == null) {
                client.getDevice().getAppBootKeys().getPrimaryKey().getType();
                throw failure;
            }
            // Null stands for the default App Boot URL, which reportFallback() labels "default".
            this.reportFallback(null);
            try {
                return this.requestAppBoot(challengeData, annotations);
            } catch (final Throwable fallbackFailure) {
                final boolean fallbackReportingEnabled = client.getSession().getHttpClient().isReportingEnabled();
                new com.netflix.msl.client.AppBootFailureTracker.Failure(fallbackFailure, fallbackReportingEnabled);
                // A failure of the fallback attempt is what the caller sees; the first failure
                // only survives in the tracker.
                throw fallbackFailure;
            }
        }
    }

    /**
     * <p>Submits an App Boot request to the App Boot endpoint below the given base URL. The primary
     * key is tried first; if the request fails and a fallback key is configured, the request is
     * repeated with the fallback.</p>
     *
     * <p>If no fallback key is configured, the failure is recorded and rethrown.</p>
     *
     * @param baseUrl the base URL of the App Boot endpoint.
     * @param challengeData the App Boot request data.
     * @param annotations the annotations passed to the connection.
     * @return the App Boot response.
     * @throws MslException if there is an error processing the request or constructing the response.
     * @throws MslErrorException if the response error cannot be handled.
     * @throws IOException if there is an error while talking to the server.
     * @throws JSONException if there is an error parsing or constructing the JSON data.
     * @see #createTrustStore(Long, Long, byte[])
     */
    public final com.netflix.android.org.json.JSONObject execute(final String baseUrl, final com.netflix.android.org.json.JSONObject challengeData, final List<Object> annotations) throws MslException, MslErrorException, IOException, JSONException {
        try {
            // The same base URL is used for both attempts; only the key chosen by selectKey() can
            // differ.
            return this.requestAppBoot(baseUrl, challengeData, annotations);
        } catch (final Throwable failure) {
            // The failure must be recorded before the retry, because selectKey() reads the tracker
            // when the retry builds its URL and only then picks the fallback key.
            final boolean reportingEnabled = client.getSession().getHttpClient().isReportingEnabled();
            this.tracker.record(new com.netflix.msl.client.AppBootFailureTracker.Failure(failure, reportingEnabled));
            // The retry is taken only when a fallback key is configured.
            if (client.getDevice().getAppBootKeys().getFallbackKey() != null) {
                this.reportFallback(baseUrl);
                try {
                    return this.requestAppBoot(baseUrl, challengeData, annotations);
                } catch (final Throwable fallbackFailure) {
                    final boolean fallbackReportingEnabled = client.getSession().getHttpClient().isReportingEnabled();
                    new com.netflix.msl.client.AppBootFailureTracker.Failure(fallbackFailure, fallbackReportingEnabled);
                    throw fallbackFailure;
                }
            }
            // With no fallback key, the original throwable is rethrown.
            client.getDevice().getAppBootKeys().getPrimaryKey().getType();
            throw failure;
        }
    }

    /**
     * <p>Sends an App Boot request to the default App Boot URL.</p>
     *
     * @throws MslErrorException if the response error cannot be handled.
     * @throws MslException if there is an error processing the request or constructing the response.
     * @throws IOException if there is an error while talking to the server.
     * @throws JSONException if there is an error parsing or constructing the JSON data.
     */
    private com.netflix.android.org.json.JSONObject requestAppBoot(final com.netflix.android.org.json.JSONObject challengeData, final List<Object> annotations) throws MslException, MslErrorException, IOException, JSONException {
        final URL appBootUrl = this.appBootUrl();
        try {
            return this.requestAppBoot(appBootUrl, challengeData, annotations);
        } catch (final Throwable t) {
            client.getDevice();
            throw t;
        }
    }

    /**
     * <p>Sends an App Boot request to the App Boot endpoint below the given base URL.</p>
     *
     * @throws MslErrorException if the response error cannot be handled.
     * @throws MslException if there is an error processing the request or constructing the response.
     * @throws IOException if there is an error while talking to the server.
     * @throws JSONException if there is an error parsing or constructing the JSON data.
     */
    private com.netflix.android.org.json.JSONObject requestAppBoot(final String baseUrl, final com.netflix.android.org.json.JSONObject challengeData, final List<Object> annotations) throws MslException, MslErrorException, IOException, JSONException {
        return this.requestAppBoot(this.appBootUrl(baseUrl), challengeData, annotations);
    }

    /**
     * <p>Sends an App Boot request to the given URL, parses the response and adds the trusted keys
     * it carries to the trust store.</p>
     *
     * @throws MslErrorException if the response error cannot be handled.
     * @throws MslException if there is an error processing the request or constructing the response.
     * @throws IOException if there is an error while talking to the server.
     * @throws JSONException if there is an error parsing or constructing the JSON data.
     */
    private com.netflix.android.org.json.JSONObject requestAppBoot(final URL url, final com.netflix.android.org.json.JSONObject challengeData, final List<Object> annotations) throws MslException, MslErrorException, IOException, JSONException {
        // Starts as null so the finally block can run even when buildRequest() throws; in that
        // case null is what it receives.
        com.netflix.msl.client.MslClient.PendingMessage message = null;
        com.netflix.android.org.json.JSONObject jsonObject;
        try {
            final String challenge = challengeData.toString();
            // The challenge document is sent as its JSON text encoded in UTF-8, and the response
            // bytes are decoded with the same charset.
            message = this.buildRequest(url, challenge.getBytes(StandardCharsets.UTF_8), annotations);
            final byte[] data = this.receiveResponse(message).body;
            final String response = new String(data, StandardCharsets.UTF_8);
            jsonObject = new com.netflix.android.org.json.JSONObject(response);
            final com.netflix.msl.d.KeyStore trustStore = client.getTrustStore();
            // Keys are added only after the whole response has been parsed, so a malformed
            // response leaves the trust store untouched.
            addTrustedKeys(jsonObject, trustStore);
        } catch (final MalformedURLException ex) {
            // The URL is built inside this class, so a parse failure is reported as an internal
            // error rather than as an I/O problem.
            throw new MslInternalException("Unable to parse our own url for ".concat(String.valueOf(url)), ex);
        } finally {
            // Runs on success and on every failure, including JSON and MSL errors thrown after the
            // exchange completed.
            com.netflix.msl.client.i.EdgeUtils.release(message);
        }
        return jsonObject;
    }

    /**
     * <p>Adds the trusted keys of an App Boot response to the trust store.</p>
     *
     * @param data JSON object holding App Boot response data.
     * @param trustStore the trust store; nothing is added if {@code null}.
     * @throws MslException if the response holds no trust store keys or reports an error.
     * @throws JSONException if there is an error parsing the JSON.
     */
    private static void addTrustedKeys(final com.netflix.android.org.json.JSONObject data, final com.netflix.msl.d.KeyStore trustStore) throws MslException, JSONException {
        // With no trust store the response is not checked at all, so a response lacking
        // "msltruststore" does not fail here.
        if (trustStore == null) {
            return;
        }
        // A response holding the member named by this decoded string ends processing quietly: no
        // keys are added and no error is raised.
        if (data.has(decode((char) (AndroidCharacter.getMirror('0') - 48),
                ExpandableListView.getPackedPositionGroup(0L) + 5, KeyEvent.getMaxKeyCode() >> 16).intern())) {
            return;
        }
        // From here on a usable response must carry "msltruststore"; its absence fails with the
        // full response text in the message.
        if (!data.has("msltruststore")) {
            throw new MslException(com.netflix.msl.MslClientError.APPBOOT_TRUSTSTORE_MISSING, String.format("Unable to find msltruststore in appboot response (%s)", data));
        }
        final com.netflix.android.org.json.JSONObject jsonObject = data.getJSONObject("msltruststore");
        // A trust store object holding this decoded member is treated as a server-side error. The
        // message quotes another decoded member of the outer response.
        if (jsonObject.has(decode((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                5 - TextUtils.getTrimmedLength(""), -1 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
            throw new MslException(com.netflix.msl.MslClientError.APPBOOT_TRUSTSTORE_MISSING,
                    String.format("Unable to get msltruststore from appboot response because of error (%s)",
                    data.getString(decode((char) KeyEvent.getDeadChar(0, 0), ImageFormat.getBitsPerPixel(0) + 6,
                    ViewConfiguration.getTouchSlop() >> 8).intern())));
        }
        // A trust store object without "keys" fails, while an empty "keys" object passes and adds
        // nothing.
        if (!jsonObject.has("keys")) {
            throw new MslException(com.netflix.msl.MslClientError.APPBOOT_TRUSTSTORE_MISSING, String.format("Unable to find msltruststore keys in appboot response (%s)", data));
        }
        final com.netflix.android.org.json.JSONObject keys = jsonObject.getJSONObject("keys");
        final Iterator<String> iterator = keys.keys();
        while (iterator.hasNext()) {
            final String name = iterator.next();
            // Every member of "keys" is handed over as name and value. Member names within one
            // JSON object are unique, so no name is passed twice in one call.
            trustStore.put(name, keys.getString(name));
        }
    }

    /**
     * <p>Decodes a string from the encoded string table.</p>
     *
     * @param key the character mixed into every decoded character.
     * @param length the number of characters to decode.
     * @param offset the start of the string in the table.
     * @return the decoded string.
     */
    private static String decode(final char key, final int length, final int offset) {
        String s;
        // The loop index is a static field of another class, so every decode must hold this shared
        // lock; concurrent callers would otherwise overwrite each other's index.
        synchronized (com.d.e.values.NetworkError) {
            final char[] chars = new char[length];
            com.d.e.values.values = 0;
            while (com.d.e.values.values < length) {
                // Offset plus length must not exceed the 27 table entries, or the read throws
                // ArrayIndexOutOfBoundsException. A length of 0 returns an empty string.
                chars[com.d.e.values.values] = (char) (int) (charBuffer[com.d.e.values.values + offset]
                        ^ com.d.e.values.values * cipherKey ^ key);
                com.d.e.values.values++;
            }
            s = new String(chars);
        }
        return s;
    }

    /**
     * @return the App Boot URL.
     */
    private URL appBootUrl() {
        // The path comes from configuration, and the URL is resolved by the request environment,
        // not assembled here.
        final String path = client.getDevice().getEsnPrefix();
        final URL url = client.getSession().getHttpClient().getAppBootUrl(path);
        // Only the calls made on the chosen key matter here; the returned key is discarded.
        this.selectKey();
        return url;
    }

    /**
     * @param baseUrl the base URL of the App Boot endpoint.
     * @return the App Boot URL.
     */
    private URL appBootUrl(final String baseUrl) {
        try {
            // String.valueOf turns a null base into the text "null", which has no protocol and
            // ends up as the IllegalStateException below. A base "x" gives "x/appboot/" followed
            // by the configured path.
            final URL url = new URL(String.valueOf(baseUrl) + "/appboot/" + client.getDevice().getEsnPrefix());
            this.selectKey();
            return url;
        } catch (final MalformedURLException cause) {
            // Unchecked, so callers of the request methods never see MalformedURLException from
            // this step.
            throw new IllegalStateException("Unable to create URL", cause);
        }
    }

    /**
     * @param url the base URL.
     * @param map the query parameters to append.
     * @return the URL with the query parameters appended.
     */
    private static URL appendParams(final URL url, final Map<String, String> map) throws MalformedURLException {
        final boolean empty = map.isEmpty();
        // An empty map returns the same URL object without reparsing it.
        if (!empty) {
            // Passing through Uri percent-encodes keys and values. A query already on the URL is
            // kept, and parameters are appended in map iteration order, so a repeated name appears
            // twice.
            final Uri.Builder buildUpon = Uri.parse(url.toString()).buildUpon();
            for (final Map.Entry<String, String> entry : map.entrySet()) {
                buildUpon.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            return new URL(buildUpon.build().toString());
        }
        return url;
    }

    private com.netflix.msl.client.MslClient.PendingMessage buildRequest(final URL url, final byte[] data, final List<Object> annotations) {
        final com.netflix.msl.client.e.AppBootMessageContext.Builder builder = com.netflix.msl.client.e.AppBootMessageContext.builder().AuthFailureError(Boolean.TRUE).setClient(client).setPayload(data).setKeyRequestData(client.getKeyRequestData()).valueOf(Boolean.TRUE).ServerError(Boolean.TRUE).setCryptoContexts(client.getCryptoContexts());
        client.getDevice();
        final com.netflix.msl.client.e.AppBootMessageContext.Builder flaggedBuilder = builder.Request$ResourceLocationType(Boolean.TRUE);
        client.getDevice();
        final com.netflix.msl.client.e.AppBootMessageContext messageContext = flaggedBuilder.setTimeout(60000).build();
        final com.netflix.msl.client.MslClient.PendingMessage holder = new com.netflix.msl.client.MslClient.PendingMessage();
        // holder.url must be set before the next step, which passes it in.
        holder.url = new HttpMslUrl(client.getSession(), client.getResponseHeaderListener(), url, annotations);
        holder.channel = client.getControl().send(client.getMslContext(), messageContext, holder.url);
        return holder;
    }

    /**
     * <p>Selects the primary or the fallback key for this App Boot request.</p>
     *
     * @return the key to use.
     */
    private com.netflix.msl.client.d.AppBootKey selectKey() {
        // Once the tracker reports a failure, every later URL built by this requester uses the
        // fallback key, if one is configured.
        if (this.tracker.hasFailure() && client.getDevice().getAppBootKeys().getFallbackKey() != null) {
            Objects.requireNonNull(client.getDevice().getAppBootKeys().getFallbackKey()).getType();
            return client.getDevice().getAppBootKeys().getFallbackKey();
        }
        else {
            client.getDevice().getAppBootKeys().getPrimaryKey().getType();
            return client.getDevice().getAppBootKeys().getPrimaryKey();
        }
    }

    /**
     * <p>Reports that the App Boot request failed with the primary key and the fallback key is
     * tried next.</p>
     *
     * @param baseUrl the base URL of the App Boot endpoint, or {@code null} for the default.
     */
    private void reportFallback(final String baseUrl) {
        final boolean reportingEnabled = client.getSession().getHttpClient().isReportingEnabled();
        final com.netflix.msl.client.d.AppBootKey primaryKey = client.getDevice().getAppBootKeys().getPrimaryKey();
        final com.netflix.msl.client.d.AppBootKey fallbackKey = client.getDevice().getAppBootKeys().getFallbackKey();
        // The message uses both keys before the reporting flag is checked, so both must be
        // non-null even when reporting is off. Both callers check for a fallback key before
        // calling.
        final String message = new StringBuilder("Appboot request failed using primary key ").append(primaryKey.getType())
                .append(". Trying fallback ").append(fallbackKey.getType()).toString();
        // With reporting off, nothing is logged.
        if (!reportingEnabled) {
            return;
        }
        final HashMap<String, String> hashMap = new HashMap<>();
        if (baseUrl != null) {
            hashMap.put("appBootUrl", baseUrl);
        }
        else {
            hashMap.put("appBootUrl", "default");
        }
        hashMap.put("failureToStartApp", "false");
        hashMap.put("primaryKeyType", primaryKey.getType().name());
        hashMap.put("fallbackKeyType", fallbackKey.getType().name());
        client.getSession().logError(message);
    }

    /**
     * <p>Creates an App Boot request JSON document holding the trust store hashes, the retry
     * strategy and an optional challenge.</p>
     *
     * @param primaryKeyProxyVersion the hash stored under "msltruststore". May be {@code null}.
     * @param fallbackKeyProxyVersion the second hash. May be {@code null}.
     * @param array the challenge data. May be {@code null}.
     * @return the request document.
     * @throws JSONException if there is an error constructing the JSON data.
     */
    public static com.netflix.android.org.json.JSONObject createTrustStore(final Long primaryKeyProxyVersion, final Long fallbackKeyProxyVersion, final byte[] array) throws JSONException {
        final com.netflix.android.org.json.JSONObject jsonObject = new com.netflix.android.org.json.JSONObject();
        final com.netflix.android.org.json.JSONObject jsonObject2 = new com.netflix.android.org.json.JSONObject();
        // A null hash still writes an empty "msltruststore" object, so the member is always
        // present in the request.
        if (primaryKeyProxyVersion != null) {
            jsonObject2.put("hash", primaryKeyProxyVersion.longValue());
        }
        jsonObject.put("msltruststore", jsonObject2);
        final com.netflix.android.org.json.JSONObject jsonObject3 = new com.netflix.android.org.json.JSONObject();
        // Likewise, a null second hash leaves an empty object under the decoded member name below.
        if (fallbackKeyProxyVersion != null) {
            jsonObject3.put("hash", fallbackKeyProxyVersion.longValue());
        }
        jsonObject.put(decode((char) (ViewConfiguration.getTapTimeout() >> 16), 13 - View.combineMeasuredStates(0, 0),
                5 - ExpandableListView.getPackedPositionGroup(0L)).intern(), jsonObject3);
        // The retry strategy is always written as 1; callers cannot change it.
        jsonObject.put("retrystrategy", 1);
        // The challenge object is written only when challenge data is given; a null array leaves
        // the member out entirely.
        if (array != null) {
            final com.netflix.android.org.json.JSONObject jsonObject4 = new com.netflix.android.org.json.JSONObject();
            jsonObject4.put("challenge", com.netflix.msl.i.Base64Util.encode(array));
            jsonObject.put(decode((char) (51519 - ExpandableListView.getPackedPositionType(0L)),
                    9 - ExpandableListView.getPackedPositionGroup(0L),
                    18 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), jsonObject4);
        }
        return jsonObject;
    }
}
