/*
 * An ApolloClientConfig whose values are all fixed at construction. The server URL is kept as
 * given, and one NetworkHttpEngine is built from the context and the DataRequestSender. The
 * dispatcher getter always returns null.
 */
package com.netflix.android.volley.b;

import android.content.Context;

import com.apollographql.apollo3.network.http.HttpEngine;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Apollo client's configuration: the GraphQL URL, and an engine that sends every call over MSL
 * through the network agent. No automatic persisted queries; Apollo's default dispatcher.
 */
public final class MslApolloClientConfig implements com.netflix.nfgsdk.internal.graphql.a.a.ApolloClientConfig {
    private final String url;
    private final HttpEngine engine;

    public MslApolloClientConfig(Context context, String url, com.netflix.mediaclient.service.c.DataRequestSender sender) {
        this.url = url;
        // One engine per config object; every getHttpEngine call returns this same instance, so
        // every caller shares its sender.
        this.engine = new com.netflix.nfgsdk.internal.graphql.b.e.a.NetworkHttpEngine(context, sender);
    }

    @Override
    public boolean isAutoPersistedQueriesEnabled() {
        return false;
    }

    @Override
    public HttpEngine getHttpEngine() {
        return engine;
    }

    @Override
    public String getServerUrl() {
        return url;
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return null;
    }
}
