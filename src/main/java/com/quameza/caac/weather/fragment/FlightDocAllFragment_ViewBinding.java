/*
 * Fills and clears the view fields of FlightDocAllFragment that ButterKnife.bind and
 * Unbinder.unbind act on. The constructor looks up each field's view by id in the inflated layout,
 * and unbind sets each of those fields back to null.
 */
package com.quameza.caac.weather.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.view.MeasureExpandListView;
import com.quameza.caac.weather.view.MeasureListView;

public class FlightDocAllFragment_ViewBinding implements Unbinder {
  private FlightDocAllFragment target;

  public FlightDocAllFragment_ViewBinding(FlightDocAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type. The layout must therefore contain all eleven views.
    target.mLvRadar = Utils.findRequiredViewAsType(source, R.id.lvRadar, "field 'mLvRadar'", MeasureListView.class);
    target.mLvStar = Utils.findRequiredViewAsType(source, R.id.lvStar, "field 'mLvStar'", MeasureListView.class);
    target.mLvPrognosis = Utils.findRequiredViewAsType(source, R.id.lvPrognosis, "field 'mLvPrognosis'", MeasureListView.class);
    target.mLvResultReport = Utils.findRequiredViewAsType(source, R.id.lvResultReport, "field 'mLvResultReport'", MeasureExpandListView.class);
    target.mLvWarning = Utils.findRequiredViewAsType(source, R.id.lvWarning, "field 'mLvWarning'", MeasureListView.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", ScrollView.class);
    target.mTvNull0 = Utils.findRequiredViewAsType(source, R.id.tvNull0, "field 'mTvNull0'", TextView.class);
    target.mTvNull1 = Utils.findRequiredViewAsType(source, R.id.tvNull1, "field 'mTvNull1'", TextView.class);
    target.mTvNull2 = Utils.findRequiredViewAsType(source, R.id.tvNull2, "field 'mTvNull2'", TextView.class);
    target.mTvNull3 = Utils.findRequiredViewAsType(source, R.id.tvNull3, "field 'mTvNull3'", TextView.class);
    target.mTvNull4 = Utils.findRequiredViewAsType(source, R.id.tvNull4, "field 'mTvNull4'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightDocAllFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding views after its view hierarchy is
    // destroyed.
    target.mLvRadar = null;
    target.mLvStar = null;
    target.mLvPrognosis = null;
    target.mLvResultReport = null;
    target.mLvWarning = null;
    target.mMainContent = null;
    target.mTvNull0 = null;
    target.mTvNull1 = null;
    target.mTvNull2 = null;
    target.mTvNull3 = null;
    target.mTvNull4 = null;
  }
}
