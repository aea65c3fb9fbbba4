/*
 * Assigns WarningFragment's lvResult view, cast to MeasureListView, during construction and nulls
 * it in unbind. A missing or wrongly typed view throws IllegalStateException, and unbinding twice
 * throws the same exception type.
 */
package com.quameza.caac.weather.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.view.MeasureListView;

public class WarningFragment_ViewBinding implements Unbinder {
  private WarningFragment target;

  public WarningFragment_ViewBinding(WarningFragment target, View source) {
    this.target = target;

    target.mLvResult = Utils.findRequiredViewAsType(source, R.id.lvResult, "field 'mLvResult'", MeasureListView.class);
  }

  @Override
  public void unbind() {
    WarningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvResult = null;
  }
}
