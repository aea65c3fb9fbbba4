/*
 * Connects ReportQueryActivity to its layout. The constructor looks up each view by id under a
 * root view, stores the views the activity keeps as fields, and attaches listeners that forward
 * clicks and check changes to the activity's handler methods. Views that carry a listener are also
 * kept in this object's own fields, so that unbind can later detach those listeners and drop every
 * reference. Binding must happen after the activity's content view exists. unbind may be called
 * only once; a second call throws IllegalStateException.
 */
package com.quameza.caac.weather.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class ReportQueryActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and callbacks. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private ReportQueryActivity target;

  /**
   * Each View field from here on holds one view that got a listener in the constructor, kept only
   * so unbind can remove that listener. Views bound without a listener, such as the toolbar and
   * the spinner, need no field here.
   */
  private View tvQueryView;

  private View tvAirportView;

  private View btnQueryView;

  private View rbDateType0View;

  private View rbDateType1View;

  private View tvStartTimeView;

  private View tvStartDateView;

  private View tvEndTimeView;

  private View tvEndDateView;

  private View cbTypeSAView;

  private View cbTypeSPView;

  private View cbTypeWSView;

  private View cbTypeFCView;

  private View cbTypeFTView;

  private View cbTypeWAView;

  private View cbTypeWCView;

  private View cbTypeWVView;

  private View cbTypeWOView;

  private View cbTypeFRView;

  private View cbTypeFVView;

  private View cbTypeFKView;

  private View cbTypeGAView;

  private View cbTypeUDView;

  /**
   * Binds against the window's decor view, so the activity must already have called
   * setContentView; otherwise the first required lookup fails and the constructor throws.
   */
  public ReportQueryActivity_ViewBinding(ReportQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent under source, and each castView call
   * throws if the view is not the expected class; the quoted text names the field or method in
   * that error. The steps run in order, so a failure leaves the fields bound before it set and the
   * rest unset.
   */
  public ReportQueryActivity_ViewBinding(final ReportQueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvQuery, "field 'mTvQuery' and method 'onViewClicked'");
    target.mTvQuery = Utils.castView(view, R.id.tvQuery, "field 'mTvQuery'", TextView.class);
    tvQueryView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvQuery, tvAirport and btnQuery all forward to the same onViewClicked, so the activity must
    // tell them apart by the View argument.
    view = Utils.findRequiredView(source, R.id.tvAirport, "field 'mTvAirport' and method 'onViewClicked'");
    target.mTvAirport = Utils.castView(view, R.id.tvAirport, "field 'mTvAirport'", TextView.class);
    tvAirportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuery, "field 'mBtnQuery' and method 'onViewClicked'");
    target.mBtnQuery = Utils.castView(view, R.id.btnQuery, "field 'mBtnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only stored, with no listener, so they have no entry in the View
    // fields and unbind only nulls them.
    target.mLlQuery = Utils.findRequiredViewAsType(source, R.id.llQuery, "field 'mLlQuery'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSpCount = Utils.findRequiredViewAsType(source, R.id.spCount, "field 'mSpCount'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.rbDateType0, "field 'mRbDateType0' and method 'onCheckedChangedEventRadio'");
    target.mRbDateType0 = Utils.castView(view, R.id.rbDateType0, "field 'mRbDateType0'", RadioButton.class);
    rbDateType0View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both radio buttons forward to onCheckedChangedEventRadio with the new state in p1. This
        // listener also fires on unchecking, so switching buttons calls the handler twice: with
        // true for the newly checked button and with false for the other.
        target.onCheckedChangedEventRadio(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbDateType1, "field 'mRbDateType1' and method 'onCheckedChangedEventRadio'");
    target.mRbDateType1 = Utils.castView(view, R.id.rbDateType1, "field 'mRbDateType1'", RadioButton.class);
    rbDateType1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEventRadio(p0, p1);
      }
    });
    // The group is stored without a listener; check changes are handled per button above.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'mRadioGroup'", RadioGroup.class);
    // The start and end time views share showTimePicker, and the start and end date views share
    // showDatePicker, so each handler must read the passed view to tell start from end.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'showTimePicker'");
    target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'mTvStartDate' and method 'showDatePicker'");
    target.mTvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'mTvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker(p0);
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
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'mTvEndDate' and method 'showDatePicker'");
    target.mTvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'mTvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker(p0);
      }
    });
    // The fourteen cbType toggles get no activity field, only a listener, and all of them forward
    // to onCheckedChangedEvent. The activity can tell which toggle changed only from the
    // CompoundButton argument.
    view = Utils.findRequiredView(source, R.id.cbTypeSA, "method 'onCheckedChangedEvent'");
    cbTypeSAView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeSP, "method 'onCheckedChangedEvent'");
    cbTypeSPView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeWS, "method 'onCheckedChangedEvent'");
    cbTypeWSView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeFC, "method 'onCheckedChangedEvent'");
    cbTypeFCView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeFT, "method 'onCheckedChangedEvent'");
    cbTypeFTView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeWA, "method 'onCheckedChangedEvent'");
    cbTypeWAView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeWC, "method 'onCheckedChangedEvent'");
    cbTypeWCView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeWV, "method 'onCheckedChangedEvent'");
    cbTypeWVView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeWO, "method 'onCheckedChangedEvent'");
    cbTypeWOView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeFR, "method 'onCheckedChangedEvent'");
    cbTypeFRView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeFV, "method 'onCheckedChangedEvent'");
    cbTypeFVView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeFK, "method 'onCheckedChangedEvent'");
    cbTypeFKView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTypeGA, "method 'onCheckedChangedEvent'");
    cbTypeGAView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
    // cbTypeUD is the last binding. A new toggle needs a matching View field, a binding block here
    // and a detach pair in unbind; without the detach pair, unbind leaves its listener attached.
    view = Utils.findRequiredView(source, R.id.cbTypeUD, "method 'onCheckedChangedEvent'");
    cbTypeUDView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedEvent(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    ReportQueryActivity target = this.target;
    // On a second unbind, target is already null, so the method throws instead of calling methods
    // on view fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest, so the guard above trips on any later call; the local
    // copy is still used below.
    this.target = null;

    // After this, dereferencing these activity fields throws NullPointerException, so activity
    // code must touch these views only while they are bound.
    target.mTvQuery = null;
    target.mTvAirport = null;
    target.mBtnQuery = null;
    target.mLlQuery = null;
    target.mToolbar = null;
    target.mSpCount = null;
    target.mRbDateType0 = null;
    target.mRbDateType1 = null;
    target.mRadioGroup = null;
    target.mTvStartTime = null;
    target.mTvStartDate = null;
    target.mTvEndTime = null;
    target.mTvEndDate = null;

    // Listeners are removed because each anonymous listener holds target; a view that kept its
    // listener would keep the activity reachable.
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    tvAirportView.setOnClickListener(null);
    tvAirportView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    ((CompoundButton) rbDateType0View).setOnCheckedChangeListener(null);
    rbDateType0View = null;
    ((CompoundButton) rbDateType1View).setOnCheckedChangeListener(null);
    rbDateType1View = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    ((CompoundButton) cbTypeSAView).setOnCheckedChangeListener(null);
    cbTypeSAView = null;
    ((CompoundButton) cbTypeSPView).setOnCheckedChangeListener(null);
    cbTypeSPView = null;
    ((CompoundButton) cbTypeWSView).setOnCheckedChangeListener(null);
    cbTypeWSView = null;
    ((CompoundButton) cbTypeFCView).setOnCheckedChangeListener(null);
    cbTypeFCView = null;
    ((CompoundButton) cbTypeFTView).setOnCheckedChangeListener(null);
    cbTypeFTView = null;
    ((CompoundButton) cbTypeWAView).setOnCheckedChangeListener(null);
    cbTypeWAView = null;
    ((CompoundButton) cbTypeWCView).setOnCheckedChangeListener(null);
    cbTypeWCView = null;
    ((CompoundButton) cbTypeWVView).setOnCheckedChangeListener(null);
    cbTypeWVView = null;
    ((CompoundButton) cbTypeWOView).setOnCheckedChangeListener(null);
    cbTypeWOView = null;
    ((CompoundButton) cbTypeFRView).setOnCheckedChangeListener(null);
    cbTypeFRView = null;
    ((CompoundButton) cbTypeFVView).setOnCheckedChangeListener(null);
    cbTypeFVView = null;
    ((CompoundButton) cbTypeFKView).setOnCheckedChangeListener(null);
    cbTypeFKView = null;
    ((CompoundButton) cbTypeGAView).setOnCheckedChangeListener(null);
    cbTypeGAView = null;
    ((CompoundButton) cbTypeUDView).setOnCheckedChangeListener(null);
    cbTypeUDView = null;
  }
}
