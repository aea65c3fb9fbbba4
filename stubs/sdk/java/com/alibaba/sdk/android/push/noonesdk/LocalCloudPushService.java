/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), internal part.
 * A push service that is not connected to any server: it logs what it is asked, keeps the bound
 * account and tags in memory, and answers every request with success on the main thread
 * (listTags answers the tags joined with ","). The device id is made once (32 hex digits) and kept
 * in the SharedPreferences file "push_service" under "device_id".
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

final class LocalCloudPushService implements CloudPushService {
    private static final String TAG = "CloudPushService";
    private static final String PREFS_NAME = "push_service";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * The bound account and tags live only in this object, so they are lost when the process ends
     * and are never shared with other devices, while the real push service keeps such bindings on
     * its server and listTags asks the server for them.
     */
    private final Set<String> tags = new LinkedHashSet<>();
    private String account;
    private String deviceId;

    synchronized void attach(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        deviceId = id;
        Log.i(TAG, "init, device id " + deviceId);
    }

    @Override
    public synchronized void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            attach(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        Log.i(TAG, "register device " + deviceId);
        succeed(callback, deviceId);
    }

    @Override
    public synchronized String getDeviceId() {
        return deviceId;
    }

    @Override
    public synchronized void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        Log.i(TAG, "bindAccount " + account);
        succeed(callback, "bind account " + account);
    }

    @Override
    public synchronized void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (tags != null) {
            this.tags.addAll(Arrays.asList(tags));
        }
        Log.i(TAG, "bindTag target " + target + " tags " + Arrays.toString(tags) + " alias " + alias);
        succeed(callback, "bind tags " + Arrays.toString(tags));
    }

    @Override
    public synchronized void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (tags != null) {
            this.tags.removeAll(Arrays.asList(tags));
        }
        Log.i(TAG, "unbindTag target " + target + " tags " + Arrays.toString(tags) + " alias " + alias);
        succeed(callback, "unbind tags " + Arrays.toString(tags));
    }

    @Override
    public synchronized void listTags(int target, CommonCallback callback) {
        String joined = TextUtils.join(",", tags);
        Log.i(TAG, "listTags target " + target + ": " + joined + " (account " + account + ")");
        succeed(callback, joined);
    }

    private static void succeed(final CommonCallback callback, final String response) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
            }
        });
    }
}
