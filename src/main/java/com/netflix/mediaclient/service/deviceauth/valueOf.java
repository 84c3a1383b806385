package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.service.ServerError;
import com.netflix.mediaclient.util.reinitForVppa;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds service URLs; the GraphQL and sharkboot URLs are cached after the first build.
 */
public final class valueOf implements com.netflix.mediaclient.service.webclient.ErrorInfo {
    private String basePath;
    private URL graphQlUrl;
    private String host;
    private PlatformClientContext clientContext;
    private String esn;
    private URL sharkbootUrl;

    public valueOf(PlatformClientContext platformClientContext) {
        platformClientContext.JSONException();
        this.host = "android.prod.cloud.netflix.com";
        this.basePath = reinitForVppa.values();
        this.esn = com.netflix.mediaclient.service.deviceauth.esn.valueOf.JSONException();
        ServerError.JSONException(this.esn);
        this.clientContext = platformClientContext;
    }

    // Builds https://<host>[<prefix>]<path>
    private static URL buildUrl(String host, String path, String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        sb.append(host);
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
    public final String AuthFailureError(String path) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        sb.append(this.host);
        if (path != null) {
            sb.append(path);
        }
        return sb.toString();
    }

    @Override
    public final URL NetworkError(String prefix) {
        return buildUrl(this.host, this.basePath, prefix);
    }

    @Override
    public final URL valueOf(String str) {
        // Once cached, this URL is returned for every later call, even when str differs from the
        // first call's value.
        URL url = this.sharkbootUrl;
        if (url != null) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        sb.append("android.sharkboot.netflix.com");
        sb.append("/sharkboot/");
        sb.append(str);
        sb.append("?appId=");
        sb.append(this.clientContext.NetworkError());
        try {
            URL url2 = new URL(sb.toString());
            this.sharkbootUrl = url2;
            return url2;
        } catch (MalformedURLException e) {
            throw new IllegalStateException("Unable to create URL", e);
        }
    }

    @Override
    public final URL valueOf() {
        // Uses its own fixed host, not this.host.
        URL url = this.graphQlUrl;
        if (url != null) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        sb.append("android.ngp.prod.cloud.netflix.com");
        sb.append("/graphql");
        try {
            URL url2 = new URL(sb.toString());
            this.graphQlUrl = url2;
            return url2;
        } catch (MalformedURLException e) {
            throw new IllegalStateException("getGraphQLApiUri:: Unable to create URL", e);
        }
    }
}
