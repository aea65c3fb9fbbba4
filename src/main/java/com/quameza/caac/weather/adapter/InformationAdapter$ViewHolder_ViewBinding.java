/*
 * Binds an InformationAdapter.ViewHolder to one airport row. The constructor finds the check icon,
 * city, airport name and airport code views by id under the source view and assigns them to the
 * holder. unbind drops the target and sets those fields back to null.
 */
package com.quameza.caac.weather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class InformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationAdapter.ViewHolder target;

  @UiThread
  public InformationAdapter$ViewHolder_ViewBinding(InformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, naming the
    // field in the message.
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'mIvCheck'", ImageView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    target.mTvAirportName = Utils.findRequiredViewAsType(source, R.id.tvAirportName, "field 'mTvAirportName'", TextView.class);
    target.mTvAirportCode = Utils.findRequiredViewAsType(source, R.id.tvAirportCode, "field 'mTvAirportCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheck = null;
    target.mTvCity = null;
    target.mTvAirportName = null;
    target.mTvAirportCode = null;
  }
}
