/*
 * Stand-in for the Alibaba Mobile Analytics SDK (com.alibaba.sdk.android.man), with only the
 * members the app calls. Nothing is sent anywhere: what the app reports is written to the log
 * (tag "MANAnalytics").
 * Logs the events built with MANHitBuilders.
 */
package com.alibaba.sdk.android.man;

import android.util.Log;

import java.util.Map;

public final class MANTracker {
    MANTracker() {
    }

    public void send(Map<String, String> event) {
        Log.i(MANAnalytics.TAG, "send " + event);
    }
}
