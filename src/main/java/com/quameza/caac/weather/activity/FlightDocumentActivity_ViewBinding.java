/*
 * Connects FlightDocumentActivity's view fields to the views in its layout and sends clicks on
 * eight views to the activity's three click handlers; unbind undoes all of this. The constructor
 * looks up each id under the source view and casts it to the field's type. For each clickable view
 * it installs a debouncing listener and keeps the view so unbind can later detach that listener.
 * unbind works once: it clears every field and listener so this object no longer links the
 * activity to its views.
 */
package com.quameza.caac.weather.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quameza.caac.weather.R;

public class FlightDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means unbind has already run.
   */
  private FlightDocumentActivity target;

  /**
   * Clickable views are kept only so unbind can remove the listeners installed on them.
   */
  private View tvQueryClick;
  private View tvStartDateClick;
  private View tvStartTimeClick;
  private View tvEndDateClick;
  private View tvEndTimeClick;
  private View tvDepartureAirportClick;
  private View tvArrivalAirportClick;
  private View btnQueryClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before binding.
   */
  public FlightDocumentActivity_ViewBinding(FlightDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlightDocumentActivity_ViewBinding(final FlightDocumentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted description names the field in that
    // error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvQuery, "field 'mTvQuery' and method 'onViewClicked'");
    target.mTvQuery = Utils.castView(view, R.id.tvQuery, "field 'mTvQuery'", TextView.class);
    tvQueryClick = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them, so a quick double
    // tap opens one picker or sends one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The start and end date labels both forward to showDatePicker, which uses the clicked view to
    // decide which label to update.
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'mTvStartDate' and method 'showDatePicker'");
    target.mTvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'mTvStartDate'", TextView.class);
    tvStartDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDatePicker(clicked);
      }
    });
    // The start and end time labels both go to showTimePicker, which updates whichever label was
    // clicked.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'showTimePicker'");
    target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", TextView.class);
    tvStartTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTimePicker(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'mTvEndDate' and method 'showDatePicker'");
    target.mTvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'mTvEndDate'", TextView.class);
    tvEndDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDatePicker(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime' and method 'showTimePicker'");
    target.mTvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'mTvEndTime'", TextView.class);
    tvEndTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTimePicker(clicked);
      }
    });
    // Views that have no click handler are only looked up and cast.
    target.mLlDateTime = Utils.findRequiredViewAsType(source, R.id.llDateTime, "field 'mLlDateTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDepartureAirport, "field 'mTvDepartureAirport' and method 'onViewClicked'");
    target.mTvDepartureAirport = Utils.castView(view, R.id.tvDepartureAirport, "field 'mTvDepartureAirport'", TextView.class);
    tvDepartureAirportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArrivalAirport, "field 'mTvArrivalAirport' and method 'onViewClicked'");
    target.mTvArrivalAirport = Utils.castView(view, R.id.tvArrivalAirport, "field 'mTvArrivalAirport'", TextView.class);
    tvArrivalAirportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The spinner is bound as a field only; it gets no listener here.
    target.mSpType = Utils.findRequiredViewAsType(source, R.id.spType, "field 'mSpType'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.btnQuery, "field 'mBtnQuery' and method 'onViewClicked'");
    target.mBtnQuery = Utils.castView(view, R.id.btnQuery, "field 'mBtnQuery'", Button.class);
    btnQueryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The result-area views are bound without listeners, so unbind only has to null their fields.
    target.mLlQuery = Utils.findRequiredViewAsType(source, R.id.llQuery, "field 'mLlQuery'", LinearLayout.class);
    target.mLvReport = Utils.findRequiredViewAsType(source, R.id.lvReport, "field 'mLvReport'", ListView.class);
    target.mSdWarning = Utils.findRequiredViewAsType(source, R.id.sdWarning, "field 'mSdWarning'", SimpleDraweeView.class);
    target.mSdForecast = Utils.findRequiredViewAsType(source, R.id.sdForecast, "field 'mSdForecast'", SimpleDraweeView.class);
    target.mLlFlightDocumentResult = Utils.findRequiredViewAsType(source, R.id.llFlightDocumentResult, "field 'mLlFlightDocumentResult'", LinearLayout.class);
  }

  /**
   * Nulls every bound field, then removes each installed click listener.
   */
  @Override
  public void unbind() {
    FlightDocumentActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvQuery = null;
    target.mTvStartDate = null;
    target.mTvStartTime = null;
    target.mTvEndDate = null;
    target.mTvEndTime = null;
    target.mLlDateTime = null;
    target.mTvDepartureAirport = null;
    target.mTvArrivalAirport = null;
    target.mSpType = null;
    target.mBtnQuery = null;
    target.mLlQuery = null;
    target.mLvReport = null;
    target.mSdWarning = null;
    target.mSdForecast = null;
    target.mLlFlightDocumentResult = null;

    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // into the activity.
    tvQueryClick.setOnClickListener(null);
    tvQueryClick = null;
    tvStartDateClick.setOnClickListener(null);
    tvStartDateClick = null;
    tvStartTimeClick.setOnClickListener(null);
    tvStartTimeClick = null;
    tvEndDateClick.setOnClickListener(null);
    tvEndDateClick = null;
    tvEndTimeClick.setOnClickListener(null);
    tvEndTimeClick = null;
    tvDepartureAirportClick.setOnClickListener(null);
    tvDepartureAirportClick = null;
    tvArrivalAirportClick.setOnClickListener(null);
    tvArrivalAirportClick = null;
    btnQueryClick.setOnClickListener(null);
    btnQueryClick = null;
  }
}
