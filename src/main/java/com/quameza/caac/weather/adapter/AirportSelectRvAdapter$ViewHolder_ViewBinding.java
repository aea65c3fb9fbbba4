/*
 * Binds the name and code TextViews of AirportSelectRvAdapter.ViewHolder to a row's tvText and
 * tvTextCode views for ButterKnife. unbind sets both fields and the stored holder to null, and
 * calling it twice throws.
 */
package com.quameza.caac.weather.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class AirportSelectRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AirportSelectRvAdapter.ViewHolder target;

  @UiThread
  public AirportSelectRvAdapter$ViewHolder_ViewBinding(AirportSelectRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'mTvText'", TextView.class);
    target.mTvTextCode = Utils.findRequiredViewAsType(source, R.id.tvTextCode, "field 'mTvTextCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirportSelectRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.mTvText = null;
    target.mTvTextCode = null;
  }
}
