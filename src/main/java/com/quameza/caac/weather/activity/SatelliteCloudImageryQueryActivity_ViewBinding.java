/*
 * Binds the views of a satellite cloud imagery query screen into the activity's fields, and sends
 * clicks on eight of those views to the activity's handler methods. The constructor looks up each
 * view by id under a root view and casts it to the field's type. For each clickable view it also
 * stores the view in a field of this binder and attaches a debouncing click listener. unbind must
 * then be called exactly once: it clears the activity's fields and detaches the listeners, and a
 * second call throws.
 */
package com.quameza.caac.weather.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.quameza.caac.weather.R;

public class SatelliteCloudImageryQueryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private SatelliteCloudImageryQueryActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; each is the same
   * object stored in the matching target field.
   */
  private View tvQueryView;

  private View tvStartDateView;

  private View tvStartTimeView;

  private View tvEndDateView;

  private View tvPlayView;

  private View tvEndTimeView;

  private View tvFullScreenView;

  private View btnQueryView;

  @UiThread
  public SatelliteCloudImageryQueryActivity_ViewBinding(SatelliteCloudImageryQueryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatelliteCloudImageryQueryActivity_ViewBinding(final SatelliteCloudImageryQueryActivity target,
      View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing under source or the view has the wrong
    // type; the quoted text names the field and method in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // For clickable views, lookup and cast are separate steps, so the raw view can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvQuery, "field 'mTvQuery' and method 'onViewClicked'");
    target.mTvQuery = Utils.castView(view, R.id.tvQuery, "field 'mTvQuery'", TextView.class);
    tvQueryView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvQuery, tvPlay, tvFullScreen and btnQuery all call onViewClicked, so that method must
        // tell them apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mSpImageType = Utils.findRequiredViewAsType(source, R.id.spImageType, "field 'mSpImageType'", AppCompatSpinner.class);
    target.mRbDateType0 = Utils.findRequiredViewAsType(source, R.id.rbDateType0, "field 'mRbDateType0'", RadioButton.class);
    target.mRbDateType1 = Utils.findRequiredViewAsType(source, R.id.rbDateType1, "field 'mRbDateType1'", RadioButton.class);
    target.mRgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'mRgDate'", RadioGroup.class);
    target.mSpCount = Utils.findRequiredViewAsType(source, R.id.spCount, "field 'mSpCount'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'mTvStartDate' and method 'showDatePicker'");
    target.mTvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'mTvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvStartDate and tvEndDate both call showDatePicker with the clicked view, which is how
        // the handler learns which date to set; the two time fields work the same way with
        // showTimePicker.
        target.showDatePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'showTimePicker'");
    target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'mTvEndDate' and method 'showDatePicker'");
    target.mTvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'mTvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlay, "field 'mTvPlay' and method 'onViewClicked'");
    target.mTvPlay = Utils.castView(view, R.id.tvPlay, "field 'mTvPlay'", TextView.class);
    tvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime' and method 'showTimePicker'");
    target.mTvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'mTvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFullScreen, "field 'mTvFullScreen' and method 'onViewClicked'");
    target.mTvFullScreen = Utils.castView(view, R.id.tvFullScreen, "field 'mTvFullScreen'", TextView.class);
    tvFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDateTime = Utils.findRequiredViewAsType(source, R.id.llDateTime, "field 'mLlDateTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnQuery, "field 'mBtnQuery' and method 'onViewClicked'");
    target.mBtnQuery = Utils.castView(view, R.id.btnQuery, "field 'mBtnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVpImage = Utils.findRequiredViewAsType(source, R.id.vpImage, "field 'mVpImage'", ViewPager.class);
    target.mWpImage = Utils.findRequiredViewAsType(source, R.id.wpImage, "field 'mWpImage'", WheelPicker.class);
    target.mLlQuery = Utils.findRequiredViewAsType(source, R.id.llQuery, "field 'mLlQuery'", LinearLayout.class);
    target.mLlImageResult = Utils.findRequiredViewAsType(source, R.id.llImageResult, "field 'mLlImageResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be nulled while the activity's
    // fields are still being cleared.
    SatelliteCloudImageryQueryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields, since each is null until a new binding
    // fills them.
    target.mToolbar = null;
    target.mTvQuery = null;
    target.mSpImageType = null;
    target.mRbDateType0 = null;
    target.mRbDateType1 = null;
    target.mRgDate = null;
    target.mSpCount = null;
    target.mTvStartDate = null;
    target.mTvStartTime = null;
    target.mTvEndDate = null;
    target.mTvPlay = null;
    target.mTvEndTime = null;
    target.mTvFullScreen = null;
    target.mLlDateTime = null;
    target.mBtnQuery = null;
    target.mVpImage = null;
    target.mWpImage = null;
    target.mLlQuery = null;
    target.mLlImageResult = null;

    // The listeners refer to target; removing them stops a late click from reaching the activity
    // after it has been unbound.
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvPlayView.setOnClickListener(null);
    tvPlayView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvFullScreenView.setOnClickListener(null);
    tvFullScreenView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
