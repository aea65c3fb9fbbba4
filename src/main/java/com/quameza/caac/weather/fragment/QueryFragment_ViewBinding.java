/*
 * Binds a QueryFragment to its inflated layout. The constructor looks up eight clickable text
 * views and five other views by resource id and stores them in the fragment's fields. It routes a
 * click on any of the eight text views to the fragment's onClickEvent. unbind reverses this once:
 * it drops the fragment reference, nulls all thirteen fields, then detaches the eight click
 * listeners through the view references this binding kept.
 */
package com.quameza.caac.weather.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.view.MeasureListView;
import com.youth.banner.Banner;

public class QueryFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, a later unbind call is rejected.
   */
  private QueryFragment target;

  /**
   * This field and the seven view fields after it each keep one clickable text view, so unbind can
   * still remove its listener after the fragment's own field has been nulled.
   */
  private View view7f0902b0;

  private View view7f0902b1;

  private View view7f0902ac;

  private View view7f0902af;

  private View view7f0902ab;

  private View view7f0902b3;

  private View view7f0902ad;

  private View view7f0902b2;

  /**
   * source is the root of the inflated layout. A missing id, or a view of another class, makes the
   * lookup or cast throw IllegalStateException naming the field. A layout change that drops or
   * retypes one of these ids therefore fails here rather than later.
   */
  public QueryFragment_ViewBinding(final QueryFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn, then copied into the matching saved
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'mTvReport' and method 'onClickEvent'");
    target.mTvReport = Utils.castView(view, R.id.tv_report, "field 'mTvReport'", TextView.class);
    view7f0902b0 = view;
    // DebouncingOnClickListener suppresses a repeated click that arrives before it re-enables
    // itself. All eight views share onClickEvent, so that method has to tell them apart from the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the final constructor parameter, not the target field, so the listener still
        // reaches the fragment after unbind clears the field; this is why unbind must also detach
        // the listeners.
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_satellite_coloud_map, "field 'mTvSatelliteColoudMap' and method 'onClickEvent'");
    target.mTvSatelliteColoudMap = Utils.castView(view, R.id.tv_satellite_coloud_map, "field 'mTvSatelliteColoudMap'", TextView.class);
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forecast, "field 'mTvForecast' and method 'onClickEvent'");
    target.mTvForecast = Utils.castView(view, R.id.tv_forecast, "field 'mTvForecast'", TextView.class);
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radar_map, "field 'mTvRadarMap' and method 'onClickEvent'");
    target.mTvRadarMap = Utils.castView(view, R.id.tv_radar_map, "field 'mTvRadarMap'", TextView.class);
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flight_document, "field 'mTvFlightDocument' and method 'onClickEvent'");
    target.mTvFlightDocument = Utils.castView(view, R.id.tv_flight_document, "field 'mTvFlightDocument'", TextView.class);
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning, "field 'mTvWarning' and method 'onClickEvent'");
    target.mTvWarning = Utils.castView(view, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification, "field 'mTvNotification' and method 'onClickEvent'");
    target.mTvNotification = Utils.castView(view, R.id.tv_notification, "field 'mTvNotification'", TextView.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self, "field 'mTvSelf' and method 'onClickEvent'");
    target.mTvSelf = Utils.castView(view, R.id.tv_self, "field 'mTvSelf'", TextView.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // These five views have no click handler, so they are found and cast in one call and are not
    // saved in this binding.
    target.llWarnings = Utils.findRequiredViewAsType(source, R.id.llWarnings, "field 'llWarnings'", LinearLayout.class);
    target.mLvAudio = Utils.findRequiredViewAsType(source, R.id.lvAudio, "field 'mLvAudio'", MeasureListView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mLvNewsResult = Utils.findRequiredViewAsType(source, R.id.lvNewsResult, "field 'mLvNewsResult'", MeasureListView.class);
  }

  /**
   * Copies the target into a local before clearing it; a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    QueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that runs after
    // unbind must not use them.
    target.mTvReport = null;
    target.mTvSatelliteColoudMap = null;
    target.mTvForecast = null;
    target.mTvRadarMap = null;
    target.mTvFlightDocument = null;
    target.mTvWarning = null;
    target.mTvNotification = null;
    target.mTvSelf = null;
    target.llWarnings = null;
    target.mLvAudio = null;
    target.mSwiperefresh = null;
    target.banner = null;
    target.mLvNewsResult = null;

    // Each listener is removed through the saved reference, because the fragment fields are
    // already null, and then the reference itself is dropped.
    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
  }
}
