/*
 * Declares an enable-state query and a listener notified on start and stop.
 */
package com.netflix.nfgsdk.a;

public interface Controller {

    void setListener(Listener listener);

    boolean isEnabled();

    public interface Listener {
        void onStart();
        void onStop();
    }
}
