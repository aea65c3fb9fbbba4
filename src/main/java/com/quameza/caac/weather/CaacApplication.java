package com.quameza.caac.weather;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.SharedPreferencesUtil;
import com.zxy.tiny.Tiny;

public class CaacApplication extends Application {
    private static final String TAG = "CaacApplication";
    private static CaacApplication application;

    public static Application getApplication() {
        return application;
    }

    public static boolean isLogin() {
        return SharedPreferencesUtil.getBoolean(Constants.KEY_ALREADY_LOGIN, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        SharedPreferencesUtil.init(this);
        JsonUtil.init(this);
        ActiveAndroid.initialize(this);
        Fresco.initialize(this);
        Tiny.getInstance().init(this);
        initCloudPush();
    }

    /**
     * Registers this device for push; its device id goes out with every request.
     */
    private void initCloudPush() {
        PushServiceFactory.init(this);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                SharedPreferencesUtil.putString(Constants.KEY_ALI_PUSH_DEVICE_ID, pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.e(TAG, "push register failed. errorCode:" + errorCode + ", errorMsg:" + errorMessage);
            }
        });
    }
}
