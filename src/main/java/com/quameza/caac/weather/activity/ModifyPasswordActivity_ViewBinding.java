/*
 * Connects ModifyPasswordActivity's bound fields to views found under a root view, and routes
 * submit-button clicks to onViewClicked. The constructor performs every lookup, and unbind clears
 * the fields and the listener. unbind may run only once, because it throws once target is null.
 */
package com.quameza.caac.weather.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ModifyPasswordActivity target;

  /**
   * The submit button, kept so unbind can remove its click listener.
   */
  private View view2131296362;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    // Each lookup throws if the id is missing or has the wrong type.
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtPasswordOld = Utils.findRequiredViewAsType(source, R.id.etPasswordOld, "field 'mEtPasswordOld'", EditText.class);
    target.mEtPasswordNew = Utils.findRequiredViewAsType(source, R.id.etPasswordNew, "field 'mEtPasswordNew'", EditText.class);
    target.mEtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirm, "field 'mEtPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
    view2131296362 = view;
    // Repeat clicks that arrive before the previous one has been handled are dropped, so one tap
    // sends at most one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtPasswordOld = null;
    target.mEtPasswordNew = null;
    target.mEtPasswordConfirm = null;
    target.mBtnSubmit = null;

    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
