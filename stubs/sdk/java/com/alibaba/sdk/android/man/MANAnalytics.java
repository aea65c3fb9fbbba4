/*
 * Stand-in for the Alibaba Mobile Analytics SDK (com.alibaba.sdk.android.man), with only the
 * members the app calls. Nothing is sent anywhere: what the app reports is written to the log
 * (tag "MANAnalytics").
 * Logs the user account and registration events, and gives the default event tracker.
 */
package com.alibaba.sdk.android.man;

import android.util.Log;

public final class MANAnalytics {
    static final String TAG = "MANAnalytics";

    private final MANTracker defaultTracker = new MANTracker();

    MANAnalytics() {
    }

    public void updateUserAccount(String userNick, String userId) {
        Log.i(TAG, "updateUserAccount nick=" + userNick + " id=" + userId);
    }

    public void userRegister(String userNick) {
        Log.i(TAG, "userRegister nick=" + userNick);
    }

    public MANTracker getDefaultTracker() {
        return defaultTracker;
    }
}
