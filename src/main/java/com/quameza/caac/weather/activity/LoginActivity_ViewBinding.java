/*
 * Binds LoginActivity's phone, password and remember-password views to its fields. It connects
 * three clickable views to onClickEvent and the checkbox to checkedChanged. The constructor must
 * run after the layout is set, as ButterKnife.bind does in onCreate, and each lookup throws if its
 * id is missing. unbind clears the fields, detaches every listener and can succeed only once.
 */
package com.quameza.caac.weather.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View cbRememberPswdView;

  private View tvResetPasswordView;

  private View tvRegisterView;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mPhoneView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mPasswordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cbRememberPswd, "field 'mCbRememberPswd' and method 'checkedChanged'");
    target.mCbRememberPswd = Utils.castView(view, R.id.cbRememberPswd, "field 'mCbRememberPswd'", CheckBox.class);
    // The checkbox gets a checked-change listener rather than a click listener, so checkedChanged
    // also runs when setChecked is called in code, as in onCreate's prefill.
    cbRememberPswdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResetPassword, "method 'onClickEvent'");
    tvResetPasswordView = view;
    // The three clickable views share onClickEvent, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClickEvent'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClickEvent'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; then each listener is removed before its reference is dropped, so
    // no view keeps a listener that captures the activity.
    target.mPhoneView = null;
    target.mPasswordView = null;
    target.mCbRememberPswd = null;

    ((CompoundButton) cbRememberPswdView).setOnCheckedChangeListener(null);
    cbRememberPswdView = null;
    tvResetPasswordView.setOnClickListener(null);
    tvResetPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
