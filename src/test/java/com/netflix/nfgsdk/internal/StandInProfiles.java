package com.netflix.nfgsdk.internal;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Query;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.graphql.a.valueOf;

import java.lang.reflect.Proxy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import standin.server.StandInServer;

/**
 * Signed-in profiles for the feature fetchers: a user agent whose GraphQL client posts to the stand-in
 * server's plain GraphQL route as that profile (the MSL client path is not in the build yet).
 */
public final class StandInProfiles {
    private StandInProfiles() {
    }

    public static UserAgent signedIn(StandInServer server, String profile) {
        ApolloClient client = new ApolloClient.Builder().serverUrl(server.baseUrl() + "/graphql")
                .addHttpHeader("x-netflix-profile", profile).build();
        valueOf graphQl = new valueOf() {
            @Override
            public Object AuthFailureError(Mutation mutation, com.netflix.mediaclient.a.b.c.d.values priority, Continuation c) {
                return client.mutation(mutation).execute(c);
            }

            @Override
            public Object NetworkError(Query query, Continuation c) {
                return client.query(query).execute(c);
            }

            @Override
            public Object NetworkError(Mutation mutation, Continuation c) {
                return client.mutation(mutation).execute(c);
            }
        };
        return (UserAgent) Proxy.newProxyInstance(UserAgent.class.getClassLoader(), new Class<?>[] {UserAgent.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCurrentProfileGuid": return profile;
                        case "values": return graphQl;
                        case "isUserLoggedIn": return true;
                        default: return null;
                    }
                });
    }

    /** Runs a suspending call to its end. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<? super T>) c));
    }
}
