package com.netflix.mediaclient.service;

import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.service.c.ClientAgentApi;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A network agent that posts each MSL request's GraphQL body to the stand-in server and hands the answer back on the main thread. */
public final class TestNetwork extends BaseAgent implements ClientAgentApi {
    private final String baseUrl;

    public TestNetwork(PlatformClientContext context, String baseUrl) {
        super(context, null);
        this.baseUrl = baseUrl;
    }

    @Override public String AuthFailureError() { return "network"; }
    @Override protected void onInit() { setStatus(com.netflix.mediaclient.android.app.NetworkError.valueOf); }
    @Override public com.netflix.mediaclient.service.webclient.ErrorInfo getWebClient() { return null; }
    @Override public com.netflix.mediaclient.net.values getNetworkConfig() { return null; }

    @Override
    public boolean values(com.netflix.mediaclient.c.valueOf request) {
        com.netflix.mediaclient.service.msl.c.values msl = (com.netflix.mediaclient.service.msl.c.values) request;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "/graphql").openConnection();
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(msl.getBody());
                }
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(text);
                }
                Object result = msl.values(text.toString(StandardCharsets.UTF_8.name()));
                new Handler(Looper.getMainLooper()).post(() -> msl.values(result));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
        return true;
    }
}
