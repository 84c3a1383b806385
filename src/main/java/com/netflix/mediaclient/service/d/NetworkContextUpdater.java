/*
 * Keeps the logger's connection context in step with the device's active network. Each call reads
 * ConnectivityManager and adds the context for the active network type while removing the other
 * two, or removes all three when nothing can be read. It has no fields, so every call recomputes
 * from scratch and callers may invoke it as often as needed.
 */
package com.netflix.mediaclient.service.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.MobileConnection;
import com.netflix.cl.model.context.WifiConnection;
import com.netflix.cl.model.context.WiredConnection;

/**
 * Mirrors the active network into the logger so that at most one of the wired, Wi-Fi and mobile
 * contexts stays set.
 */
final class NetworkContextUpdater {
    /**
     * Called at the logging agent's start and at each state check.
     */
    public final void updateNetworkContext(Context context) {
        // CONNECTIVITY_SERVICE is looked up through the application context, so any Context the
        // caller passes works the same way.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the connectivity service or an active network, no connection context can be
        // known, so all three are cleared.
        if (connectivityManager == null) {
            Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);

            Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);

            Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
            return;
        }
        // getActiveNetworkInfo gives null when there is no default network, which is handled like
        // a missing service.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);

            Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);

            Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
            return;
        }
        // A network that is still connecting counts as connected.
        boolean isConnecting = networkInfo.isConnectedOrConnecting();
        // Example: an active Wi-Fi network in the connecting state adds WifiConnection and removes
        // the wired and mobile contexts; the same network once disconnected removes all three.
        switch (networkInfo.getType()) {
            // mobile and WiMAX both count as a mobile connection
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_WIMAX:
                // A disconnected mobile network only removes its own context here, and the two
                // removals below clear the rest, so no connection context remains.
                if (isConnecting) {

                    // addContext is used for the current type and removeExclusiveContext for the
                    // other two.
                    Logger.INSTANCE.addContext(new MobileConnection());
                } else {

                    Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
                }
                // The other two types are dropped so they cannot linger from an earlier network.
                Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);

                Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
                return;
            // Wi-Fi.
            case ConnectivityManager.TYPE_WIFI:
                // Same pattern as the mobile case, with Wi-Fi as the kept type.
                if (isConnecting) {

                    Logger.INSTANCE.addContext(new WifiConnection());
                } else {

                    Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
                }
                Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);

                Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
                return;
            // Ethernet, recorded as a wired connection.
            case ConnectivityManager.TYPE_ETHERNET:
                // Same pattern again, with wired as the kept type.
                if (isConnecting) {

                    Logger.INSTANCE.addContext(new WiredConnection());
                } else {

                    Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
                }
                Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);

                Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
                return;
            // Other network types leave the current contexts as they are.
            default:
                // Example: a Bluetooth or VPN active network keeps whatever context an earlier
                // call set.
                return;
        }
    }
}
