/*
 * Looks up the result screen's toolbar, tab strip and view pager by id and assigns them to
 * FlightDocumentResultActivity's fields; unbind clears those fields and refuses a second call.
 */
package com.quameza.caac.weather.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quameza.caac.weather.R;

public class FlightDocumentResultActivity_ViewBinding implements Unbinder {
  private FlightDocumentResultActivity target;

  public FlightDocumentResultActivity_ViewBinding(FlightDocumentResultActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FlightDocumentResultActivity_ViewBinding(FlightDocumentResultActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FlightDocumentResultActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
