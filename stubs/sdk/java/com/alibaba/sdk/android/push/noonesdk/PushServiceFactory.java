/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), with only the members
 * the app calls.
 * Holds the one push service of the process. init(Context) gives it the application context, from
 * which it reads (or makes once) the device id.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {
    private static final LocalCloudPushService SERVICE = new LocalCloudPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.attach(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
