// Stand-in for the maker's Volley fork network dispatcher (short name send); hands on to com.android.volley.NetworkDispatcher.
package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

public class send extends com.android.volley.NetworkDispatcher implements EventSender {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public send(BlockingQueue<Request<?>> queue, eventAdded network, valueOf cache, ExtLogger delivery, String name) {
        super((BlockingQueue) queue, network, cache, delivery);
        setName(name);
    }
}
