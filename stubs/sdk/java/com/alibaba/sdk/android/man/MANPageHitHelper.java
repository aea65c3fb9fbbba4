/*
 * Stand-in for the Alibaba Mobile Analytics SDK (com.alibaba.sdk.android.man), with only the
 * members the app calls. Nothing is sent anywhere: what the app reports is written to the log
 * (tag "MANAnalytics").
 * Logs the properties the app gives the page being shown.
 */
package com.alibaba.sdk.android.man;

import android.util.Log;

import java.util.Map;

public final class MANPageHitHelper {
    MANPageHitHelper() {
    }

    public void updatePageProperties(Map<String, String> properties) {
        Log.i(MANAnalytics.TAG, "updatePageProperties " + properties);
    }
}
