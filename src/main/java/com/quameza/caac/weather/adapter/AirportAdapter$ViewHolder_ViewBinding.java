/*
 * Connects an AirportAdapter.ViewHolder to its row view for ButterKnife. The constructor fills the
 * holder's three TextView fields from the row, and unbind later empties them and detaches the
 * holder, so the two calls run once each and in that order.
 */
package com.quameza.caac.weather.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class AirportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AirportAdapter.ViewHolder target;

  @UiThread
  public AirportAdapter$ViewHolder_ViewBinding(AirportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    target.mTvAirportName = Utils.findRequiredViewAsType(source, R.id.tvAirportName, "field 'mTvAirportName'", TextView.class);
    target.mTvAirportCode = Utils.findRequiredViewAsType(source, R.id.tvAirportCode, "field 'mTvAirportCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirportAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mTvAirportName = null;
    target.mTvAirportCode = null;
  }
}
