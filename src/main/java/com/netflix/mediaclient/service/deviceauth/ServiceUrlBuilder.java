package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.service.DebugReporter;
import com.netflix.mediaclient.util.DeviceUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds service URLs; the GraphQL and sharkboot URLs are cached after the first build. The system
 * property {@value #SERVER_PROPERTY} (scheme, host and port, e.g. http://127.0.0.1:8080) replaces the
 * scheme and host of every URL; without it the fixed hosts are used.
 */
public final class ServiceUrlBuilder implements com.netflix.mediaclient.service.webclient.ServiceUrlProvider {
    /**
     * The property value is placed in front of each path unchanged, so a trailing slash in it
     * would end up directly before the path's leading slash.
     */
    public static final String SERVER_PROPERTY = "sdk.server";

    private String basePath;
    private URL graphQlUrl;
    private String host;
    private PlatformClientContext clientContext;
    private String manufacturerAndModel;
    private URL sharkbootUrl;

    public ServiceUrlBuilder(PlatformClientContext platformClientContext) {
        // Used only by getUrlString and getUrl(String); the sharkboot and GraphQL URLs name their
        // own hosts.
        this.host = "android.prod.cloud.netflix.com";
        // Read once here and appended by getUrl(String) after the optional prefix.
        this.basePath = DeviceUtils.getApiPath();
        this.manufacturerAndModel = com.netflix.mediaclient.service.deviceauth.esn.BaseEsnProvider.getManufacturerAndModel();
        // Side effect of construction: DebugReporter receives the same manufacturer and model
        // string that the ESN code builds.
        DebugReporter.setDevMod(this.manufacturerAndModel);
        this.clientContext = platformClientContext;
    }

    // https://<host>, or the server the system property names
    private static String origin(String host) {
        // Looked up on every call, so a property set at runtime changes URLs built afterwards but
        // not the two cached URLs.
        String server = System.getProperty(SERVER_PROPERTY);
        return server != null ? server : "https://" + host;
    }

    // Builds https://<host>[<prefix>]<path>
    private static URL buildUrl(String host, String path, String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(origin(host));
        // A null prefix is skipped. With prefix "/p" and base path "/b" the result is origin +
        // "/p/b".
        if (prefix != null) {
            sb.append(prefix);
        }
        sb.append(path);
        try {
            return new URL(sb.toString());
        } catch (MalformedURLException e) {
            // Wrapped as an unchecked exception so callers need not declare MalformedURLException.
            throw new IllegalStateException("Unable to create URL", e);
        }
    }

    @Override
    public final String getUrlString(String path) {
        StringBuilder sb = new StringBuilder();
        sb.append(origin(this.host));
        if (path != null) {
            sb.append(path);
        }
        return sb.toString();
    }

    @Override
    public final URL getUrl(String prefix) {
        // The prefix goes before the base path, not after it.
        return buildUrl(this.host, this.basePath, prefix);
    }

    @Override
    public final URL createUrl(String path) {
        // Once cached, this URL is returned for every later call, even when path differs from the
        // first call's value.
        URL url = this.sharkbootUrl;
        if (url != null) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(origin("android.sharkboot.netflix.com"));
        sb.append("/sharkboot/");
        // The path and the unique id are appended as they are. With path "x" the result is origin
        // + "/sharkboot/x?appId=" + the id.
        sb.append(path);
        sb.append("?appId=");
        sb.append(this.clientContext.getUniqueId());
        try {
            URL url2 = new URL(sb.toString());
            // The cache is written only after a successful parse, so a failed build leaves the
            // field null and the next call tries again.
            this.sharkbootUrl = url2;
            return url2;
        } catch (MalformedURLException e) {
            throw new IllegalStateException("Unable to create URL", e);
        }
    }

    @Override
    public final URL getUrl() {
        // Uses its own fixed host, not this.host.
        URL url = this.graphQlUrl;
        if (url != null) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(origin("android.ngp.prod.cloud.netflix.com"));
        sb.append("/graphql");
        try {
            URL url2 = new URL(sb.toString());
            // As with the sharkboot URL, the field is set only on success.
            this.graphQlUrl = url2;
            return url2;
        } catch (MalformedURLException e) {
            throw new IllegalStateException("getGraphQLApiUri:: Unable to create URL", e);
        }
    }
}
