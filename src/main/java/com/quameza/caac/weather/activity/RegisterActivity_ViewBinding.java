/*
 * Connects RegisterActivity's view fields to the views in its layout by id, and routes clicks on
 * the submit and SMS-code buttons to onClickEvent. Each lookup goes through Utils, which throws
 * with the given description when the id is missing or the view has the wrong type, so a layout
 * change shows up when binding, not later. unbind reverses all of this and may run only once.
 */
package com.quameza.caac.weather.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept apart from the activity fields so unbind can detach the click listeners after those
   * fields are nulled.
   */
  private View btnSubmitView;
  private View btnGetSmsCodeView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mButtonSubmit' and method 'onClickEvent'");
    target.mButtonSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mButtonSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClickEvent can switch on its id; both buttons
        // share this one handler.
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetSmsCode, "field 'mButtonGetSmsCode' and method 'onClickEvent'");
    target.mButtonGetSmsCode = Utils.castView(view, R.id.btnGetSmsCode, "field 'mButtonGetSmsCode'", Button.class);
    btnGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mEditTextPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEditTextPhone'", EditText.class);
    target.mEditTextSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'mEditTextSmsCode'", EditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEditTextPassword'", EditText.class);
    target.mEditTextPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirm, "field 'mEditTextPasswordConfirm'", EditText.class);
    target.mEditTextNickname = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'mEditTextNickname'", EditText.class);
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'mEditTextEmail'", EditText.class);
    target.mRadioButtonMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'mRadioButtonMale'", RadioButton.class);
    target.mRadioButtonFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'mRadioButtonFemale'", RadioButton.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSpCompany = Utils.findRequiredViewAsType(source, R.id.spCompany, "field 'mSpCompany'", AppCompatSpinner.class);
    target.mSpJob = Utils.findRequiredViewAsType(source, R.id.spJob, "field 'mSpJob'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonSubmit = null;
    target.mButtonGetSmsCode = null;
    target.mEditTextPhone = null;
    target.mEditTextSmsCode = null;
    target.mEditTextPassword = null;
    target.mEditTextPasswordConfirm = null;
    target.mEditTextNickname = null;
    target.mEditTextEmail = null;
    target.mRadioButtonMale = null;
    target.mRadioButtonFemale = null;
    target.mToolbar = null;
    target.mSpCompany = null;
    target.mSpJob = null;

    // Clearing the listeners removes the anonymous listeners' reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnGetSmsCodeView.setOnClickListener(null);
    btnGetSmsCodeView = null;
  }
}
