/*
 * Binds the single TextView of AirportRvAdapter.ViewHolder to the row's tvText view for
 * ButterKnife. unbind clears that field and the stored holder, and a second unbind throws because
 * the holder is already null.
 */
package com.quameza.caac.weather.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class AirportRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AirportRvAdapter.ViewHolder target;

  @UiThread
  public AirportRvAdapter$ViewHolder_ViewBinding(AirportRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so a row layout lacking tvText fails here.
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirportRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
  }
}
