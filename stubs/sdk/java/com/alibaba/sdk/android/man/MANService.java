/*
 * Stand-in for the Alibaba Mobile Analytics SDK (com.alibaba.sdk.android.man), with only the
 * members the app calls. Nothing is sent anywhere: what the app reports is written to the log
 * (tag "MANAnalytics").
 * The analytics service: its event analytics and its page-hit helper.
 */
package com.alibaba.sdk.android.man;

public final class MANService {
    private final MANAnalytics analytics = new MANAnalytics();
    private final MANPageHitHelper pageHitHelper = new MANPageHitHelper();

    MANService() {
    }

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }

    public MANPageHitHelper getMANPageHitHelper() {
        return pageHitHelper;
    }
}
