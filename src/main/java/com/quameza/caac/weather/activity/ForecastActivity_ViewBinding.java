/*
 * Connects ForecastActivity's bound fields and click handlers to the views of its layout.
 * ButterKnife.bind in onCreate calls the two-argument constructor with the window's decor view.
 * The constructor looks up each view by ID and stores it in the matching activity field. For
 * clickable views it installs a DebouncingOnClickListener that forwards to onViewClicked,
 * showDatePicker or showTimePicker. unbind reverses this by nulling the activity fields and
 * detaching the listeners, and it can run only once.
 */
package com.quameza.caac.weather.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.quameza.caac.weather.R;

public class ForecastActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ForecastActivity target;

  /**
   * Each clickable view is also kept here, so unbind can remove its listener after the activity's
   * field has been set to null.
   */
  private View tvQueryView;

  private View tvStartDateView;

  private View tvStartTimeView;

  private View tvEndDateView;

  private View tvEndTimeView;

  private View btnQueryView;

  private View tvFullScreenView;

  private View tvPlayView;

  /**
   * Uses the whole window as the search root, so every ID looked up below must exist somewhere in
   * the activity's content.
   */
  public ForecastActivity_ViewBinding(ForecastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForecastActivity_ViewBinding(final ForecastActivity target, View source) {
    this.target = target;

    View view;
    // If the ID is absent or the view has another type, the lookup throws an exception whose
    // message uses the quoted field text; that text is not used otherwise.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvQuery, "field 'mTvQuery' and method 'onViewClicked'");
    target.mTvQuery = Utils.castView(view, R.id.tvQuery, "field 'mTvQuery'", TextView.class);
    tvQueryView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The start and end date views share showDatePicker. The clicked view is passed on, so the
    // picker writes into whichever field was tapped.
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'mTvStartDate' and method 'showDatePicker'");
    target.mTvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'mTvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDatePicker(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'showTimePicker'");
    target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTimePicker(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'mTvEndDate' and method 'showDatePicker'");
    target.mTvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'mTvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDatePicker(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime' and method 'showTimePicker'");
    target.mTvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'mTvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTimePicker(clicked);
      }
    });
    // These views get only a field assignment and no listener.
    target.mLlDateTime = Utils.findRequiredViewAsType(source, R.id.llDateTime, "field 'mLlDateTime'", LinearLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbDateType0 = Utils.findRequiredViewAsType(source, R.id.rbDateType0, "field 'mRbDateType0'", RadioButton.class);
    target.mRbDateType1 = Utils.findRequiredViewAsType(source, R.id.rbDateType1, "field 'mRbDateType1'", RadioButton.class);
    target.mSpAirPressure = Utils.findRequiredViewAsType(source, R.id.spAirPressure, "field 'mSpAirPressure'", AppCompatSpinner.class);
    target.mSpTime = Utils.findRequiredViewAsType(source, R.id.spTime, "field 'mSpTime'", AppCompatSpinner.class);
    target.mSpTime2 = Utils.findRequiredViewAsType(source, R.id.spTime2, "field 'mSpTime2'", AppCompatSpinner.class);
    target.mSpZone = Utils.findRequiredViewAsType(source, R.id.spZone, "field 'mSpZone'", AppCompatSpinner.class);
    target.mLlQuery = Utils.findRequiredViewAsType(source, R.id.llQuery, "field 'mLlQuery'", LinearLayout.class);
    // The Query button and the tvQuery, tvFullScreen and tvPlay text views all forward to
    // onViewClicked, which tells them apart by view ID.
    view = Utils.findRequiredView(source, R.id.btnQuery, "field 'mBtnQuery' and method 'onViewClicked'");
    target.mBtnQuery = Utils.castView(view, R.id.btnQuery, "field 'mBtnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVpImage = Utils.findRequiredViewAsType(source, R.id.vpImage, "field 'mVpImage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvFullScreen, "field 'mTvFullScreen' and method 'onViewClicked'");
    target.mTvFullScreen = Utils.castView(view, R.id.tvFullScreen, "field 'mTvFullScreen'", TextView.class);
    tvFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlay, "field 'mTvPlay' and method 'onViewClicked'");
    target.mTvPlay = Utils.castView(view, R.id.tvPlay, "field 'mTvPlay'", TextView.class);
    tvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWpImage = Utils.findRequiredViewAsType(source, R.id.wpImage, "field 'mWpImage'", WheelPicker.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'mLlTime'", LinearLayout.class);
    target.mLlImageResult = Utils.findRequiredViewAsType(source, R.id.llImageResult, "field 'mLlImageResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForecastActivity target = this.target;
    // A second call fails here at once, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views. The listeners are removed below
    // through the view references this class stored.
    target.mToolbar = null;
    target.mTvQuery = null;
    target.mTvStartDate = null;
    target.mTvStartTime = null;
    target.mTvEndDate = null;
    target.mTvEndTime = null;
    target.mLlDateTime = null;
    target.mRadioGroup = null;
    target.mRbDateType0 = null;
    target.mRbDateType1 = null;
    target.mSpAirPressure = null;
    target.mSpTime = null;
    target.mSpTime2 = null;
    target.mSpZone = null;
    target.mLlQuery = null;
    target.mBtnQuery = null;
    target.mVpImage = null;
    target.mTvFullScreen = null;
    target.mTvPlay = null;
    target.mWpImage = null;
    target.mLlTime = null;
    target.mLlImageResult = null;

    // Each listener is detached and then the stored view is released, so no click can reach the
    // activity after unbind.
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    tvFullScreenView.setOnClickListener(null);
    tvFullScreenView = null;
    tvPlayView.setOnClickListener(null);
    tvPlayView = null;
  }
}
