/*
 * Network layer that fans each request event out to the listeners in one static list shared by all
 * instances. For every prepare, success, header and error event it walks the list and calls the
 * entries whose class filter matches the request, so one request may reach several listeners or
 * none.
 */
package com.netflix.mediaclient.service.c;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 组合监听器
 * 将请求事件转发给所有匹配该请求的监听器
 */
public final class CompositeErrorListener extends BaseVolleyListener {

    /**
     * Copy-on-write list: each dispatch iterates a snapshot, so entries added or removed during a
     * dispatch take effect from the next event.
     */
    private static final List<ListenerEntry> listeners = new CopyOnWriteArrayList<>();

    public CompositeErrorListener(Context context, com.android.volley.toolbox.HurlStack httpStack) {
        super(context, httpStack);
    }

    /**
     * Called before the request is sent; entries are invoked in list order.
     */
    @Override
    public final void onPrepare(Request<?> request) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            CompositeErrorListener.ListenerEntry listenerEntry = (CompositeErrorListener.ListenerEntry)iterator.next();
            if (listenerEntry.matches(request)) {
                listenerEntry.listener.onPrepare(request);
            }
        }

    }

    @Override
    public final void onSuccess(Request<?> request, com.android.volley.NetworkResponse response) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            CompositeErrorListener.ListenerEntry listenerEntry = (CompositeErrorListener.ListenerEntry)iterator.next();
            if (listenerEntry.matches(request)) {
                listenerEntry.listener.onSuccess(request, response);
            }
        }

    }

    @Override
    public final void onHeaders(Request<?> request, Map<String, String> headers) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            CompositeErrorListener.ListenerEntry entry = (CompositeErrorListener.ListenerEntry)iterator.next();
            if (entry.matches(request)) {
                entry.listener.onHeaders(request, headers);
            }
        }

    }

    /**
     * Listeners are notified here; the error itself is rethrown by the base class after this
     * returns.
     */
    @Override
    public final void onError(Request<?> request, VolleyError error) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            CompositeErrorListener.ListenerEntry entry = (CompositeErrorListener.ListenerEntry)iterator.next();
            if (entry.matches(request)) {
                entry.listener.onError(request, error);
            }
        }

    }

    static class ListenerEntry {
        /**
         * 处理事件
         */
        private RequestListener listener;

        /**
         * 匹配的请求类型，为空时匹配所有请求
         */
        private List<Class> classes;

        /**
         * A null or empty class list matches every request; otherwise the request must be an
         * instance of at least one listed class, subclasses included. With classes [Request] any
         * request matches, while with classes [ImageRequest] a StringRequest does not.
         */
        public boolean matches(Request<?> request) {
            if (this.classes != null && !this.classes.isEmpty()) {
                Iterator iterator = this.classes.iterator();

                Class c;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    c = (Class)iterator.next();
                } while(!c.isInstance(request));

                return true;
            } else {
                return true;
            }
        }
    }
}
