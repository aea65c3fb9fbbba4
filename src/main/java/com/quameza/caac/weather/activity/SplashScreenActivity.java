/*
 * Shows a launch screen and requests any missing runtime permissions. After 3000 ms it either
 * shows a welcome screen or opens the home page and finishes. onCreate requests the permissions,
 * schedules a one-shot Timer task and unbinds a push tag. onDestroy cancels that timer, and
 * onSaveInstanceState hands state to the welcome helper. Returning from any started activity also
 * opens the home page.
 */
package com.quameza.caac.weather.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.stephentuso.welcome.WelcomeHelper;
import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.utils.AliPushUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 程序主启动页
 */
public class SplashScreenActivity extends BaseAppCompatActivity {
    /**
     * Created in onCreate and used by the timer task and onSaveInstanceState, so both rely on
     * onCreate having run first.
     */
    private WelcomeHelper welcomeScreen;
    private Context mContext;

    private String permissionInfo;
    private Timer timer;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        mContext = this;

        // Must exist before the timer task runs and before any state save.
        welcomeScreen = new WelcomeHelper(this, MyWelcomeScreenActivity.class);

        //动态权限检查
        requestMissingPermissions();

        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // Runs once on the Timer's own thread. If show returns false, the home page opens
                // and this activity finishes; otherwise the welcome screen is shown and the splash
                // stays open.
                if (!welcomeScreen.show(savedInstanceState)) {
                    CommonUtils.startActivity(mContext, HomepageActivity.class, null, true);
                    finish();
                }
            }
        };
        timer = new Timer();

        // The delay is in milliseconds, so the task fires once, 3 seconds after onCreate.
        timer.schedule(task, 3000);

        // 清除原先的tag
        String[] tags = new String[]{"PUSH_HHHHHH"};
        // Removes the listed push tags from this device's binding each time the splash is created.
        AliPushUtils.unbindTag(tags);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash that is left or recreated before the delay opens nothing, and its thread ends.
        timer.cancel();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        welcomeScreen.onSaveInstanceState(outState);
    }

    private void requestMissingPermissions() {
        // Runtime permission checks exist only from API 23 (M); on older versions nothing is
        // requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            String[] permArray = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            // Collects each of the six permissions that is not yet granted.
            for (String perm : permArray) {
                if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(perm);
                    // 进入到这里代表没有权限.
                }
            }
            // When addPermission returns true, a line is appended to permissionInfo.
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.CAMERA)) {
                permissionInfo += "Manifest.permission.CAMERA Deny \n";
            }

            // Requests only when at least one permission is missing; the result arrives in
            // onRequestPermissionsResult with request code 127.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 127);
            }
        }
    }

    /**
     * Returns true if the permission is already granted or a rationale should be shown. Only
     * otherwise does it add the permission to the list and return false. For example, a camera
     * permission denied once before makes the rationale check true, so the method returns true and
     * the list is unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备大批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the request or result code, any returned result opens the home page and
        // finishes the splash.
        CommonUtils.startActivity(this, HomepageActivity.class, null, true);
        finish();
    }

    /**
     * The grant results are not examined, so denied permissions do not stop the timed move to the
     * next screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //动态赋予权限回调函数
    }

}
