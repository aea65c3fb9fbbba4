/*
 * Finds ReportFragment's expandable list view by id when constructed and nulls it in unbind. A
 * missing or differently typed lvResult view throws IllegalStateException, and a second unbind
 * call throws the same exception type.
 */
package com.quameza.caac.weather.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    target.mLvResult = Utils.findRequiredViewAsType(source, R.id.lvResult, "field 'mLvResult'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvResult = null;
  }
}
