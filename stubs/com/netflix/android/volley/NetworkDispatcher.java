// Stand-in for the maker's Volley fork network dispatcher (short name send); hands on to com.android.volley.NetworkDispatcher.
package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

public class NetworkDispatcher extends com.android.volley.NetworkDispatcher implements Dispatcher {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public NetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery, String name) {
        super((BlockingQueue) queue, network, cache, delivery);
        setName(name);
    }
}
