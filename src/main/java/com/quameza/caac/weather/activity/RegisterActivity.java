/*
 * Runs the sign-up screen. The user enters a phone number, asks for an SMS code, fills in the
 * password, profile and organisation fields, and submits. Both actions send JSON requests through
 * NetworkRequestUtil. Replies come back as NetworkResponseEvent on the EventBus, which this
 * activity only receives between onStart and onStop, and they are told apart by the same URL paths
 * that were sent. The company spinner decides what the job spinner lists, and the Register built
 * on submit is kept so the response handler can read its phone number later.
 */
package com.quameza.caac.weather.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.StringUtils;
import com.quameza.android.library.ToastUtil;
import com.quameza.android.library.VolleySingleton;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.request.GetSmsCode;
import com.quameza.caac.weather.models.request.Register;
import com.quameza.caac.weather.utils.NetworkRequestUtil;
import com.quameza.caac.weather.utils.OrgUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseAppCompatActivity {
    /**
     * Used as the Volley tag in onStop; cancelAll removes only requests that carry this exact tag.
     */
    private static String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.btnSubmit)
    Button mButtonSubmit;
    @BindView(R.id.btnGetSmsCode)
    Button mButtonGetSmsCode;
    @BindView(R.id.etPhone)
    EditText mEditTextPhone;
    @BindView(R.id.etSmsCode)
    EditText mEditTextSmsCode;
    @BindView(R.id.etPassword)
    EditText mEditTextPassword;
    @BindView(R.id.etPasswordConfirm)
    EditText mEditTextPasswordConfirm;
    @BindView(R.id.etNickName)
    EditText mEditTextNickname;
    @BindView(R.id.etEmail)
    EditText mEditTextEmail;
    @BindView(R.id.rbMale)
    RadioButton mRadioButtonMale;
    @BindView(R.id.rbFemale)
    RadioButton mRadioButtonFemale;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.spCompany)
    AppCompatSpinner mSpCompany;
    @BindView(R.id.spJob)
    AppCompatSpinner mSpJob;
    private Context mContext;

    /**
     * Set only when a submit passes every check; until then it stays null, which the register
     * response handler tests for.
     */
    Register register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come after setContentView, because the view lookups need the inflated layout and
        // mToolbar is used on the next line.
        ButterKnife.bind(this);
        mToolbar.setTitle("注册");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Kept so the anonymous listener below, where this means the listener, can still pass the
        // activity as a Context.
        mContext = this;

        // The job list depends on the chosen company, so the job spinner gets a new adapter on
        // every company selection. The position selects the array from OrgUtil.getJobArr.
        mSpCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ArrayAdapter adapter = new ArrayAdapter<>(
                        mContext, android.R.layout.simple_spinner_item, OrgUtil.getJobArr(position));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mSpJob.setAdapter(adapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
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
        // Drops pending requests with this tag so their replies are not handled for a screen that
        // is no longer visible.
        VolleySingleton.getInstance(this).getRequestQueue().cancelAll(TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing does not end the method; the item still goes to super, and its return
            // value is passed back.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btnGetSmsCode, R.id.btnSubmit})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btnGetSmsCode:
                getSmsCode();
                break;
            case R.id.btnSubmit:
                attemptSubmit();
                break;
        }
    }

    private void getSmsCode() {
        // The button stays disabled until the code reply re-enables it in onNetworkResponseEvent,
        // so a second tap can't send another request; an invalid number re-enables it at once.
        mButtonGetSmsCode.setClickable(false);
        String phone = mEditTextPhone.getText().toString();
        if (StringUtils.isMobileNo(phone)) {

            GetSmsCode getSmsCode = new GetSmsCode(phone, "101");

            NetworkRequestUtil.jsonRequest(mContext, "/get_verify_code.do", getSmsCode);

        } else {
            mEditTextPhone.setError(getResources().getString(R.string.error_invalid_phone));
            mButtonGetSmsCode.setClickable(true);
        }

    }

    /**
     * Runs every check instead of stopping at the first failure, so each bad field shows its own
     * error. focusView ends up on the last failing field in check order: a bad phone and a bad
     * email leave focus on the email. The submit button is re-enabled at the end on both paths, so
     * it is disabled only while this method runs.
     */
    private void attemptSubmit() {
        mButtonSubmit.setClickable(false);
        View focusView = null;
        boolean cancel = false;
        String phone = mEditTextPhone.getText().toString();
        String smsCode = mEditTextSmsCode.getText().toString();
        String password = mEditTextPassword.getText().toString();
        String passwordConfirm = mEditTextPasswordConfirm.getText().toString();
        String email = mEditTextEmail.getText().toString();
        String nickname = mEditTextNickname.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mEditTextPhone.setError(getString(R.string.error_field_required));
            focusView = mEditTextPhone;
            cancel = true;
        } else if (!StringUtils.isMobileNo(phone)) {
            mEditTextPhone.setError(getString(R.string.error_msg_invalid_phone));
            focusView = mEditTextPhone;
            cancel = true;
        }

        if (TextUtils.isEmpty(smsCode)) {
            mEditTextSmsCode.setError(getString(R.string.error_field_required));
            focusView = mEditTextSmsCode;
            cancel = true;
        } else if (TextUtils.getTrimmedLength(smsCode) != Constants.SMS_CODE_LENGTH) {
            mEditTextSmsCode.setError(getString(R.string.error_msg_invalid_sms_code));
            focusView = mEditTextSmsCode;
            cancel = true;
        }

        if (TextUtils.isEmpty(password)) {
            mEditTextPassword.setError(getString(R.string.error_field_required));
            focusView = mEditTextPassword;
            cancel = true;
        } else if (isPasswordTooShort(password)) {
            mEditTextPassword.setError(getString(R.string.error_invalid_password));
            focusView = mEditTextPassword;
            cancel = true;
        }

        if (TextUtils.isEmpty(passwordConfirm)) {
            mEditTextPasswordConfirm.setError(getString(R.string.error_field_required));
            focusView = mEditTextPasswordConfirm;
            cancel = true;
        } else if (isPasswordTooShort(passwordConfirm)) {
            mEditTextPasswordConfirm.setError(getString(R.string.error_msg_invalid_password));
            focusView = mEditTextPasswordConfirm;
            cancel = true;
        } else if (!passwordConfirm.equals(password)) {
            mEditTextPasswordConfirm.setError(getString(R.string.error_msg_invalid_password_not_equal));
            focusView = mEditTextPasswordConfirm;
            cancel = true;
        }

        // The email is always checked, but the nickname is never validated and is sent as typed.
        if (StringUtils.isNotEmail(email)) {
            mEditTextEmail.setError(getString(R.string.error_msg_invalid_email));
            focusView = mEditTextEmail;
            cancel = true;
        }
        // Any state other than female checked, including neither button checked, sends "1".
        String sex = mRadioButtonFemale.isChecked() ? "0" : "1";
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The company and job are sent as the display strings of the current spinner
            // selections.
            register = new Register(phone, smsCode, password, mSpCompany.getSelectedItem().toString(), mSpJob.getSelectedItem().toString(), email, sex, nickname);
            NetworkRequestUtil.jsonRequest(mContext, "/register.do", register);
        }
        mButtonSubmit.setClickable(true);
    }

    private boolean isPasswordTooShort(String password) {
        // The trimmed length must be at least PASSWORD_MIN_LENGTH. With a minimum of 6, five
        // characters are rejected and six pass.
        return TextUtils.getTrimmedLength(password) < Constants.PASSWORD_MIN_LENGTH;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        // Each case matches a path passed to jsonRequest above; any other URL is ignored.
        switch (event.getUrl()) {
            case "/get_verify_code.do":
                ToastUtil.show(mContext, R.string.sms_code_send);
                mButtonGetSmsCode.setClickable(true);
                break;

            case "/register.do":
                // register is non-null here only if a submit in this activity instance passed
                // validation.
                if (register != null && !TextUtils.isEmpty(register.getTelephone())) {
                    MANServiceProvider.getService().getMANAnalytics().userRegister(register.getTelephone());
                }
                ToastUtil.show(mContext, "注册成功,将跳转至登录页面");
                // The login screen is opened first, then this activity finishes, so Back does not
                // return to the filled-in form.
                CommonUtils.startActivity(this, LoginActivity.class, null, true);
                finish();
                break;

        }

    }
}
