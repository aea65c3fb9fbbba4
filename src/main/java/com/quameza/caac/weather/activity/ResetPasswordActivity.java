/*
 * Lets a user reset a password with a phone number, an SMS code and a new password typed twice.
 * Taps on the two buttons reach getSmsCode or submit through onClickEvent. Each of those disables
 * its button, checks the input and posts a JSON request through NetworkRequestUtil. Replies come
 * back as NetworkResponseEvent on the EventBus, which this screen receives only between onStart
 * and onStop, and are told apart by request path. A successful reset opens the login screen and
 * finishes this one.
 */
package com.quameza.caac.weather.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.StringUtils;
import com.quameza.android.library.ToastUtil;
import com.quameza.android.library.VolleySingleton;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.request.GetSmsCode;
import com.quameza.caac.weather.models.request.ResetPassword;
import com.quameza.caac.weather.utils.NetworkRequestUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ResetPasswordActivity extends BaseAppCompatActivity {
    /**
     * Used as the Volley tag when this screen's pending requests are cancelled in onStop.
     */
    private static String TAG = ResetPasswordActivity.class.getSimpleName();
    private Context mContext;
    @BindView(R.id.btnGetSmsCode)
    Button btnGetSmsCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSmsCode)
    EditText etSmsCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordConfirm)
    EditText etPasswordConfirm;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Fills the @BindView fields, so it must run before the toolbar or any input field is
        // touched below.
        ButterKnife.bind(this);
        mContext = this;
        mToolbar.setTitle("重置密码");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so a reply that arrives while the screen is
        // stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Cancels queued requests that carry this class's simple name as their Volley tag.
        VolleySingleton.getInstance(this).getRequestQueue().cancelAll(TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow simply closes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btnSubmit, R.id.btnGetSmsCode})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.btnGetSmsCode:
                getSmsCode();
                break;
        }
    }

    private void getSmsCode() {
        // Made unclickable so repeated taps don't send several code requests. It becomes clickable
        // again only for an invalid number here or after a failed reply.
        btnGetSmsCode.setClickable(false);
        String phoneNumber = etPhone.getText().toString();
        if (StringUtils.isMobileNo(phoneNumber)) {
            GetSmsCode info = new GetSmsCode(phoneNumber, "102");
            NetworkRequestUtil.jsonRequest(mContext, "/get_verify_code.do", info);
        } else {
            etPhone.setError(getResources().getString(R.string.error_invalid_phone));
            btnGetSmsCode.setClickable(true);
        }
    }

    private void submit() {
        // Stays unclickable while the form is checked and the request is pending. It is re-enabled
        // when validation fails or when any network reply arrives.
        btnSubmit.setClickable(false);
        boolean cancel = false;
        View focusView = null;
        String phone = etPhone.getText().toString();
        String smsCode = etSmsCode.getText().toString();
        String password = etPassword.getText().toString();
        String passwordConfirm = etPasswordConfirm.getText().toString();
        // Every check runs even after an earlier one fails, so all bad fields get errors in one
        // pass. focusView ends on the last failing field in the order phone, code, password,
        // confirmation: with an empty phone and a short password, focus goes to etPassword.
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError(getString(R.string.error_field_required));
            focusView = etPhone;
            cancel = true;
        } else if (!StringUtils.isMobileNo(phone)) {
            etPhone.setError(getString(R.string.error_msg_invalid_phone));
            focusView = etPhone;
            cancel = true;
        }
        // The code must be non-empty and, once trimmed, exactly Constants.SMS_CODE_LENGTH long, so
        // " 1234 " counts as 4 characters.
        if (TextUtils.isEmpty(smsCode)) {
            etSmsCode.setError(getString(R.string.error_field_required));
            focusView = etSmsCode;
            cancel = true;
        } else if (TextUtils.getTrimmedLength(smsCode) != Constants.SMS_CODE_LENGTH) {
            etSmsCode.setError(getString(R.string.error_msg_invalid_sms_code));
            focusView = etSmsCode;
            cancel = true;
        }
        if (TextUtils.isEmpty(password)) {
            etPassword.setError(getString(R.string.error_field_required));
            focusView = etPassword;
            cancel = true;
        } else if (isPasswordTooShort(password)) {
            etPassword.setError(getString(R.string.error_invalid_password));
            focusView = etPassword;
            cancel = true;
        }
        if (TextUtils.isEmpty(passwordConfirm)) {
            etPasswordConfirm.setError(getString(R.string.error_field_required));
            focusView = etPasswordConfirm;
            cancel = true;
        } else if (isPasswordTooShort(passwordConfirm)) {
            etPasswordConfirm.setError(getString(R.string.error_msg_invalid_password));
            focusView = etPasswordConfirm;
            cancel = true;
        } else {
            // Reached only when both passwords are long enough. The comparison uses the untrimmed
            // text, so "abc1234" and "abc1234 " differ.
            if (!passwordConfirm.equals(password)) {
                etPasswordConfirm.setError(getString(R.string.error_msg_invalid_password_not_equal));
                focusView = etPasswordConfirm;
                cancel = true;
            }
        }
        if (cancel) {
            // There was an error; don't attempt to send, and focus the lowest field with an error.
            btnSubmit.setClickable(true);
            focusView.requestFocus();
        } else {
            ResetPassword reqInfo = new ResetPassword(phone, smsCode, password);
            NetworkRequestUtil.jsonRequest(mContext,
                    "/retrieve_password.do",
                    reqInfo);
        }
    }

    /**
     * Whitespace at both ends is ignored before comparing with Constants.PASSWORD_MIN_LENGTH, so "
     * ab  " counts as 2 characters.
     */
    private boolean isPasswordTooShort(String password) {
        return TextUtils.getTrimmedLength(password) < Constants.PASSWORD_MIN_LENGTH;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    /////事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        // Any reply, for either path, makes submit clickable again.
        btnSubmit.setClickable(true);
        JSONObject response = event.getResponse();
        // The cases must match the path strings passed to jsonRequest in getSmsCode and submit;
        // replies for other paths are ignored.
        switch (event.getUrl()) {
            case "/get_verify_code.do":
                // On success the get-code button stays unclickable. Only a failed reply re-enables
                // it and shows the server's message on the phone field.
                if (Constants.REQ_SUCCESS == response.optInt(Constants.KEY_STATUS)) {
                    ToastUtil.show(mContext, R.string.sms_code_send);
                } else {
                    etPhone.setError(response.optString(Constants.KEY_MESSAGE));
                    btnGetSmsCode.setClickable(true);
                }
                break;
            case "/retrieve_password.do":
                if (Constants.REQ_SUCCESS == response.optInt(Constants.KEY_STATUS)) {
                    ToastUtil.show(mContext,"密码修改成功,请重新登录");
                    // Sends the user to log in again with the new password, then closes this
                    // screen.
                    CommonUtils.startActivity(this, LoginActivity.class, null, true);
                    finish();
                } else {
                    ToastUtil.show(mContext, response.optString(Constants.KEY_MESSAGE));
                }
                break;
        }
    }

    private void updateBtnGetSmsCodeText() {
    }
}
