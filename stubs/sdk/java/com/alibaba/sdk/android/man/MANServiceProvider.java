/*
 * Stand-in for the Alibaba Mobile Analytics SDK (com.alibaba.sdk.android.man), with only the
 * members the app calls. Nothing is sent anywhere: what the app reports is written to the log
 * (tag "MANAnalytics").
 * Gives the one analytics service of the process.
 */
package com.alibaba.sdk.android.man;

public final class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    private MANServiceProvider() {
    }

    public static MANService getService() {
        return SERVICE;
    }
}
