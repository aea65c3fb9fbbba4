/*
 * Lets the signed-in user change their password. The three fields are checked in a fixed order,
 * and the first failing check marks its field. When all checks pass, the old and new passwords go
 * to reset_password. The answer arrives as a NetworkResponseEvent while the screen is started; it
 * then shows a toast and sends the user to the login screen, finishing this one. onStop
 * unregisters from EventBus and cancels Volley requests tagged with TAG.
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
import com.quameza.caac.weather.models.request.ModifyPassword;
import com.quameza.caac.weather.utils.NetworkRequestUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyPasswordActivity extends BaseAppCompatActivity {

    /**
     * Used in onStop as the tag for cancelling pending Volley requests.
     */
    private static String TAG = ModifyPasswordActivity.class.getSimpleName();

    private Context mContext;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.etPasswordOld) EditText mEtPasswordOld;
    @BindView(R.id.etPasswordNew) EditText mEtPasswordNew;
    @BindView(R.id.etPasswordConfirm) EditText mEtPasswordConfirm;
    @BindView(R.id.btnSubmit) Button mBtnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);

        mToolbar.setTitle("修改密码");
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Set after binding and read by the toast and the network call.
        mContext = this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means this screen handles the reset answer
        // only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        VolleySingleton.getInstance(this).getRequestQueue().cancelAll(TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the reset_password URL is acted on, and the response body is not read. Any event for
     * that URL, whatever its content, leads to the login screen and closes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        String url = event.getUrl();
        switch (url) {
            case "/reset_password.do":
                ToastUtil.show(mContext, "密码已修改,请重新登录系统");
                CommonUtils.startActivity(this, LoginActivity.class, null, true);
                finish();
                break;
        }
    }

    /**
     * All three fields are checked for emptiness before any length check, and the match check
     * comes last, so exactly one error is shown per tap. For example, with the old password filled
     * and the new one empty, only the new field is marked. Leading and trailing spaces do not
     * count toward PASSWORD_MIN_LENGTH, but the equality check compares the untrimmed text.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String oldPassword = mEtPasswordOld.getText().toString();
                String newPassword = mEtPasswordNew.getText().toString();
                String confirmPassword = mEtPasswordConfirm.getText().toString();
                if (StringUtils.isEmpty(oldPassword)) {
                    mEtPasswordOld.setError(getString(R.string.error_field_required));
                } else if (StringUtils.isEmpty(newPassword)) {
                    mEtPasswordNew.setError(getString(R.string.error_field_required));
                } else if (StringUtils.isEmpty(confirmPassword)) {
                    mEtPasswordConfirm.setError(getString(R.string.error_field_required));
                } else if (TextUtils.getTrimmedLength(oldPassword) < Constants.PASSWORD_MIN_LENGTH) {
                    mEtPasswordOld.setError(getString(R.string.error_invalid_password));
                } else if (TextUtils.getTrimmedLength(newPassword) < Constants.PASSWORD_MIN_LENGTH) {
                    mEtPasswordNew.setError(getString(R.string.error_invalid_password));
                } else if (TextUtils.getTrimmedLength(confirmPassword) < Constants.PASSWORD_MIN_LENGTH) {
                    mEtPasswordConfirm.setError(getString(R.string.error_invalid_password));
                } else if (!confirmPassword.equals(newPassword)) {
                    mEtPasswordConfirm.setError(getString(R.string
                            .error_invalid_password_confirm));
                } else {
                    // Only the old and new passwords are sent; the confirmation is checked
                    // locally.
                    ModifyPassword dto = new ModifyPassword(oldPassword, newPassword);
                    NetworkRequestUtil.jsonRequest(mContext, "/reset_password.do", dto);
                }
                break;
        }
    }
}
