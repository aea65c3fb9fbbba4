/*
 * Signs a user in with a mobile number and a password. On create it restores remembered
 * credentials and asks for any missing runtime permissions. A login click checks the fields and
 * sends a request through NetworkRequestUtil. The answer arrives later as a NetworkResponseEvent
 * on the EventBus, which this activity receives only between onStart and onStop. A successful
 * answer stores the chat token, the user and the airport data in SharedPreferences, rebinds the
 * push account and tags, and opens the homepage.
 */
package com.quameza.caac.weather.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.SharedPreferencesUtil;
import com.quameza.android.library.StringUtils;
import com.quameza.android.library.ToastUtil;
import com.quameza.android.library.VolleySingleton;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.User;
import com.quameza.caac.weather.models.request.Login;
import com.quameza.caac.weather.utils.AliPushUtils;
import com.quameza.caac.weather.utils.NetworkRequestUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseAppCompatActivity {
    /**
     * Passed to cancelAll in onStop, so any queued request carrying this tag is cancelled there.
     */
    private static String TAG = LoginActivity.class.getSimpleName();

    private Context mContext;
    @BindView(R.id.etPhone)
    EditText mPhoneView;
    @BindView(R.id.etPassword)
    EditText mPasswordView;
    @BindView(R.id.cbRememberPswd)
    CheckBox mCbRememberPswd;
    /**
     * Text is appended here for WRITE_EXTERNAL_STORAGE and CAMERA whenever addPermission returns
     * true.
     */
    private String permissionInfo;
    /**
     * Set just before the request is sent; the response handler reads its phone and password, so
     * it always holds the latest attempt.
     */
    private Login login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        mContext = this;
        // Fields are prefilled only when the remember flag was stored as true; the checkbox
        // listener also writes this flag.
        if (SharedPreferencesUtil.getBoolean(Constants.KEY_USER_LOGIN_REMEBDER_PASSWD, false)) {
            mPhoneView.setText(SharedPreferencesUtil.getString(Constants.KEY_USER_LOGIN_TELEPHONE, ""));
            mPasswordView.setText(SharedPreferencesUtil.getString(Constants.KEY_USER_LOGIN_PASSWORD, ""));
            mCbRememberPswd.setChecked(true);
        }
        requestMissingPermissions();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means a login answer that arrives while the
        // activity is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        VolleySingleton.getInstance(LoginActivity.this).getRequestQueue().cancelAll(TAG);
    }

    /**
     * 6.0以上动态添加权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions() {

        // Runtime permission checks exist only from API 23 onward, so older devices skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> list = new ArrayList<>();
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };

            for (String permission : permissions) {
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission)) {
                    list.add(permission);
                }
            }

            // For example, CAMERA denied with a rationale to show makes addPermission return true
            // and appends text; CAMERA denied without a rationale is added to list and returns
            // false.
            if (addPermission(list, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(list, Manifest.permission.CAMERA)) {
                permissionInfo += "Manifest.permission.CAMERA Deny \n";
            }

            if (list.size() > 0) {
                String[] permissionArray = new String[list.size()];
                // Request code 127 is not checked anywhere, because onRequestPermissionsResult
                // only passes the result to the superclass.
                requestPermissions(list.toArray(permissionArray), 127);
            }
        }
    }

    /**
     * Returns true when the permission is granted or a rationale should be shown; only the
     * denied-without-rationale case adds it to permissionsList and returns false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission)) {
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

    @OnClick({R.id.tvResetPassword, R.id.tvRegister, R.id.btnLogin})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                attemptLogin();
                break;
            case R.id.tvRegister:
                CommonUtils.startActivity(mContext, RegisterActivity.class, null, true);
                break;
            case R.id.tvResetPassword:
                CommonUtils.startActivity(mContext, ResetPasswordActivity.class, null, true);
                break;

        }
    }

    private void attemptLogin() {

        // Clears earlier errors, so only problems from this attempt are shown.
        mPhoneView.setError(null);
        mPasswordView.setError(null);

        String phone = mPhoneView.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // An empty password is not flagged; only a non-empty one shorter than PASSWORD_MIN_LENGTH
        // after trimming is rejected.
        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }

        // The phone checks run after the password check, so when both fail focusView ends on the
        // phone field.
        if (TextUtils.isEmpty(phone)) {
            mPhoneView.setError(getString(R.string.error_field_required));
            focusView = mPhoneView;
            cancel = true;
        } else if (!StringUtils.isMobileNo(phone)) {
            mPhoneView.setError(getString(R.string.error_invalid_phone));
            focusView = mPhoneView;
            cancel = true;
        }

        if (cancel) {
            // Whenever cancel is true, focusView is set, because each branch that sets cancel also
            // sets focusView.
            focusView.requestFocus();
        } else {
            login = new Login(phone, password);
            // No result is returned here; the answer comes back through onNetworkResponseEvent
            // with the url "/login.do".
            NetworkRequestUtil.jsonRequest(mContext, "/login.do", login);
        }
    }

    private boolean isPasswordValid(String password) {
        // Counts characters after trimming leading and trailing whitespace, so "  ab  " counts as
        // 2.
        return TextUtils.getTrimmedLength(password) >= Constants.PASSWORD_MIN_LENGTH;
    }

    /**
     * Delivered on the main thread; only the "/login.do" url is handled, and any other url falls
     * through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        JSONObject response = event.getResponse();

        String url = event.getUrl();
        switch (url) {
            case "/login.do":
                JSONObject data = response.optJSONObject(Constants.KEY_DATA);
                String userStr = data.optJSONObject("user").toString();
                String userAirport = data.optString("userAirport");

                // The chat token and room id are stored before the user is parsed, so they are
                // saved even when parsing then fails.
                SharedPreferencesUtil.putString(Constants.KEY_RONG_CLOUD_TOKEN, data.optString("rongCloudToken"));
                SharedPreferencesUtil.putString(Constants.KEY_RONG_CLOUD_ROOM_ID, data.optString("rongCloudChatRoomId"));
                User user = JsonUtil.jsonStringToObj(userStr, User.class);
                if (user != null) {
                    MANServiceProvider.getService().getMANAnalytics().updateUserAccount(user.getTelephone(), user.getId());
                } else {
                    // An answer whose user cannot be read logs nobody in.
                    ToastUtil.show(mContext, R.string.request_failed);
                    break;
                }
                AliPushUtils.bindAccount(user.getId());
                // Tags from the previously stored comma-separated airport list are unbound before
                // the new list replaces it; a stored "A,B" unbinds tags A and B.
                if (!TextUtils.isEmpty(SharedPreferencesUtil.getString(Constants.KEY_USER_AIRPORT, ""))) {
                    AliPushUtils.unbindTag(SharedPreferencesUtil.getString(Constants.KEY_USER_AIRPORT, "").split(","));
                }

                // An empty airport value falls back to the fixed code "ZLXY", which is also bound
                // as a tag on every login below.
                userAirport = TextUtils.isEmpty(userAirport) ? "ZLXY" : userAirport;

                SharedPreferencesUtil.putString(Constants.KEY_USER_AIRPORT, userAirport);
                AliPushUtils.bindTag(userAirport.split(","));
                AliPushUtils.bindTag(new String[]{"ZLXY"});

                SharedPreferencesUtil.putString(Constants.KEY_USER_ID, user.getId());
                SharedPreferencesUtil.putString(Constants.KEY_USER_INFO, userStr);

                SharedPreferencesUtil.putBoolean(Constants.KEY_ALREADY_LOGIN, true);
                // Credentials are saved only when the box is checked; unchecking it leaves any
                // saved phone and password in place, but the false flag stops the prefill.
                if (mCbRememberPswd.isChecked()) {
                    SharedPreferencesUtil.putString(Constants.KEY_USER_LOGIN_TELEPHONE, login.getTelephone());
                    SharedPreferencesUtil.putString(Constants.KEY_USER_LOGIN_PASSWORD, login.getPassword());
                    SharedPreferencesUtil.putBoolean(Constants.KEY_USER_LOGIN_REMEBDER_PASSWD, true);
                }
                CommonUtils.startActivity(this, HomepageActivity.class, null, true);
                // Finishing removes the login screen from the back stack, so Back from the
                // homepage does not return here.
                finish();

                break;
        }
    }

    @OnCheckedChanged({R.id.cbRememberPswd})
    public void checkedChanged(CompoundButton button, boolean isChecked) {
        // The flag is written at once on every change, not at login time.
        switch (button.getId()) {
            case R.id.cbRememberPswd:
                if (isChecked) {
                    SharedPreferencesUtil.putBoolean(Constants.KEY_USER_LOGIN_REMEBDER_PASSWD, true);
                } else {
                    SharedPreferencesUtil.putBoolean(Constants.KEY_USER_LOGIN_REMEBDER_PASSWD, false);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
