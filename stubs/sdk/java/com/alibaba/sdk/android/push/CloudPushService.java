/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), with only the members
 * the app calls.
 * The push service as the app uses it: registering the device, binding an account and tags.
 * PushServiceFactory gives the in-memory implementation.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    int DEVICE_TARGET = 1;

    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void bindAccount(String account, CommonCallback callback);

    void bindTag(int target, String[] tags, String alias, CommonCallback callback);

    void unbindTag(int target, String[] tags, String alias, CommonCallback callback);

    void listTags(int target, CommonCallback callback);
}
