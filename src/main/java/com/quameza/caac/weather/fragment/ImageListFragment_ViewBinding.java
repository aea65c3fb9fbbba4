/*
 * Binds ImageListFragment's single list field, mLvResult, and clears it again on unbind.
 */
package com.quameza.caac.weather.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.view.MeasureListView;

public class ImageListFragment_ViewBinding implements Unbinder {
  private ImageListFragment target;

  public ImageListFragment_ViewBinding(ImageListFragment target, View source) {
    this.target = target;

    // This lookup is optional: if the layout has no lvResult, the field is set to null instead of
    // an exception being thrown, so the fragment has to cope with a null list.
    target.mLvResult = Utils.findOptionalViewAsType(source, R.id.lvResult, "field 'mLvResult'", MeasureListView.class);
  }

  @Override
  public void unbind() {
    ImageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvResult = null;
  }
}
