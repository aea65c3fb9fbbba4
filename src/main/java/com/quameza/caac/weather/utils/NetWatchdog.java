/*
 * Tracks the active network type between startWatch and stopWatch, comparing each connectivity
 * broadcast with the type stored at the previous one. startWatch must come first: it seeds
 * lastType and registers the receiver, while stopWatch unregisters it, which Android rejects for a
 * receiver that was never registered.
 */
package com.quameza.caac.weather.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the connectivity broadcasts between startWatch and stopWatch and tells the listener, on
 * the main thread, when the network changes from Wi-Fi to mobile, from mobile to Wi-Fi, or goes
 * away.
 */
public class NetWatchdog {
    /**
     * What currentType returns when no network is connected.
     */
    private static final int NONE = -1;

    private final Context context;
    private NetChangeListener listener;
    /**
     * The network type at the last broadcast (ConnectivityManager.TYPE_*), or NONE.
     */
    private int lastType;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Only a real change reaches the listener; repeated broadcasts of the same type are
            // ignored.
            int type = currentType();
            if (listener != null && type != lastType) {
                // Losing the network is checked before any switch, so Wi-Fi to NONE calls
                // onNetDisconnected only.
                if (type == NONE) {
                    listener.onNetDisconnected();
                } else if (lastType == ConnectivityManager.TYPE_WIFI && type == ConnectivityManager.TYPE_MOBILE) {
                    listener.onWifiTo4G();
                } else if (lastType == ConnectivityManager.TYPE_MOBILE && type == ConnectivityManager.TYPE_WIFI) {
                    listener.on4GToWifi();
                }
            }
            // Other changes, e.g. NONE to Wi-Fi, call nothing; lastType updates anyway, listener
            // or not, so later broadcasts compare against the latest type.
            lastType = type;
        }
    };

    public NetWatchdog(Context context) {
        this.context = context;
    }

    public void setNetChangeListener(NetChangeListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        // Seeded before registering, so a broadcast repeating the current type reports no change.
        lastType = currentType();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        context.unregisterReceiver(receiver);
    }

    private int currentType() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that exists but is not yet connected counts as NONE.
        return info != null && info.isConnected() ? info.getType() : NONE;
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }
}
