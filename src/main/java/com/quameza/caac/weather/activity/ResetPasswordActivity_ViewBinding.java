/*
 * Connects ResetPasswordActivity's view fields to the views with matching IDs and routes clicks on
 * both buttons to its onClickEvent; unbind undoes all of it. The single-argument constructor
 * searches the activity window's decor view. Every lookup is required, so a missing or wrongly
 * typed view fails at binding time rather than later.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    /**
     * Kept so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View btnGetSmsCodeView;
    private View btnSubmitView;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnGetSmsCode, "field 'btnGetSmsCode' and method 'onClickEvent'");
        target.btnGetSmsCode = Utils.castView(view, R.id.btnGetSmsCode, "field 'btnGetSmsCode'", Button.class);
        btnGetSmsCodeView = view;
        // DebouncingOnClickListener collapses a quick burst of clicks into one call to
        // onClickEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickEvent'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // Views without click handling only need a typed lookup.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirm, "field 'etPasswordConfirm'", EditText.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGetSmsCode = null;
        target.btnSubmit = null;
        target.etPhone = null;
        target.etSmsCode = null;
        target.etPassword = null;
        target.etPasswordConfirm = null;
        target.mToolbar = null;

        // Removing the listeners drops the activity reference that the anonymous listener classes
        // captured as target.
        btnGetSmsCodeView.setOnClickListener(null);
        btnGetSmsCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
