/*
 * Connects ModifyInformationActivity's bound fields to views found under a root view, and routes
 * clicks on the avatar and the submit button to onClickEvent. The constructor does all lookups and
 * listener setup at once, and unbind undoes them. unbind may run only once, because it clears
 * target and throws if target is already null.
 */
package com.quameza.caac.weather.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quameza.caac.weather.R;

public class ModifyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ModifyInformationActivity target;

  /**
   * The avatar view, kept so unbind can remove its click listener.
   */
  private View view2131296498;

  /**
   * The submit button, kept so unbind can remove its click listener.
   */
  private View view2131296362;

  /**
   * Searches the activity window's decor view, which covers the whole content layout.
   */
  public ModifyInformationActivity_ViewBinding(ModifyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or has the wrong type. The quoted field or method name
   * is what appears in that error.
   */
  public ModifyInformationActivity_ViewBinding(final ModifyInformationActivity target, View source) {
    this.target = target;

    View view;
    target.mEditTextNickname = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'mEditTextNickname'", EditText.class);
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'mEditTextEmail'", EditText.class);
    target.mSpinnerCompany = Utils.findRequiredViewAsType(source, R.id.spCompany, "field 'mSpinnerCompany'", AppCompatSpinner.class);
    target.mSpinnerJob = Utils.findRequiredViewAsType(source, R.id.spJob, "field 'mSpinnerJob'", AppCompatSpinner.class);
    // The avatar is both a bound field and a click source, so it is fetched once, cast, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'mImageViewAvator' and method 'onClickEvent'");
    target.mImageViewAvator = Utils.castView(view, R.id.ivAvatar, "field 'mImageViewAvator'", SimpleDraweeView.class);
    view2131296498 = view;
    // Repeat clicks that arrive before the previous click has been handled are dropped, so one tap
    // cannot start the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mRadioButtonMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'mRadioButtonMale'", RadioButton.class);
    target.mRadioButtonFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'mRadioButtonFemale'", RadioButton.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The submit button has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickEvent'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyInformationActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind fail fast instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextNickname = null;
    target.mEditTextEmail = null;
    target.mSpinnerCompany = null;
    target.mSpinnerJob = null;
    target.mImageViewAvator = null;
    target.mRadioButtonMale = null;
    target.mRadioButtonFemale = null;
    target.mToolbar = null;

    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
