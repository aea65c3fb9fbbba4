/*
 * Static wrappers around the Alibaba cloud push service that bind or unbind device tags, bind an
 * account and list the device's tags. Each call is asynchronous, and its outcome only reaches the
 * log through an anonymous callback. Callers get no result or error back, so they cannot react to
 * a failed binding.
 */
package com.quameza.caac.weather.utils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.quameza.android.library.LogUtil;

public class AliPushUtils {
    /**
     * Attaches the given tags to this device target; the callback only logs success, or the SDK's
     * error code and message.
     */
    public static void bindTag(String[] tag) {
        PushServiceFactory.getCloudPushService().bindTag(CloudPushService.DEVICE_TARGET, tag, null, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.i("AliPushUtils", "bind tag success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.e("AliPushUtils", "bind tag failed. errorCode:" + errorCode + ", errorMsg:" + errorMessage);
            }
        });
    }

    /**
     * Mirror of bindTag that detaches the tags from this device target, with the same log-only
     * callback.
     */
    public static void unbindTag(String[] tag) {
        PushServiceFactory.getCloudPushService().unbindTag(CloudPushService.DEVICE_TARGET, tag, null, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.i("AliPushUtils", "unbind tag success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.e("AliPushUtils", "unbind tag failed. errorCode:" + errorCode + ", errorMsg:" + errorMessage);
            }
        });
    }

    /**
     * Binds an account identifier to this device for push; a failure is logged and otherwise
     * ignored.
     */
    public static void bindAccount(String account) {
        PushServiceFactory.getCloudPushService().bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.i("AliPushUtils", "bind account success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.e("AliPushUtils", "bind account failed. errorCode:" + errorCode + ", errorMsg:" + errorMessage);
            }
        });
    }

    /**
     * Returns nothing: the SDK delivers the device's tag list asynchronously, and it is only
     * written to the log.
     */
    public static void getTag() {
        PushServiceFactory.getCloudPushService().listTags(CloudPushService.DEVICE_TARGET, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e("AliPushUtils", "list alias success:" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.e("AliPushUtils", "list alias failed. errorCode:" + errorCode + ", errorMsg:" + errorMessage);
            }
        });
    }
}
