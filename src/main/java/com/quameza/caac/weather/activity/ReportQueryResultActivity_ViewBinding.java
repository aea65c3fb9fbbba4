/*
 * Looks up seven views of ReportQueryResultActivity by id under a root view and stores them in the
 * activity's fields. No listeners are attached, so unbind only nulls those fields and drops the
 * target, throwing IllegalStateException if it is called a second time. The one-argument
 * constructor uses the window's decor view, so the content view must already be set. A missing id
 * or a wrong view class makes the constructor throw.
 */
package com.quameza.caac.weather.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quameza.caac.weather.R;

public class ReportQueryResultActivity_ViewBinding implements Unbinder {
  private ReportQueryResultActivity target;

  public ReportQueryResultActivity_ViewBinding(ReportQueryResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportQueryResultActivity_ViewBinding(ReportQueryResultActivity target, View source) {
    this.target = target;

    // Fields are filled in order, so a failed lookup leaves the earlier fields set and the later
    // ones unset.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRvAirport = Utils.findRequiredViewAsType(source, R.id.rvAirport, "field 'mRvAirport'", RecyclerView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'mRvType'", RecyclerView.class);
    target.mTvQueryResult = Utils.findRequiredViewAsType(source, R.id.tvQueryResult, "field 'mTvQueryResult'", TextView.class);
    target.mLvResult = Utils.findRequiredViewAsType(source, R.id.lvResult, "field 'mLvResult'", ExpandableListView.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportQueryResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAppbar = null;
    target.mRvAirport = null;
    target.mRvType = null;
    target.mTvQueryResult = null;
    target.mLvResult = null;
    target.mMainContent = null;
  }
}
