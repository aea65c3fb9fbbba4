/*
 * Connects LiveFragment's annotated fields to the views in its inflated layout and routes the live
 * banner's clicks to onViewClicked. The constructor needs a layout that contains every listed id
 * with the expected type, or the lookup fails. unbind later clears those same fields and removes
 * the click listener.
 */
package com.quameza.caac.weather.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.view.MeasureGridView;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View rlLiveView;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mGvLive = Utils.findRequiredViewAsType(source, R.id.gvLive, "field 'mGvLive'", MeasureGridView.class);
    target.mIvLiveSnapshoot = Utils.findRequiredViewAsType(source, R.id.ivLiveSnapshoot, "field 'mIvLiveSnapshoot'", SimpleDraweeView.class);
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tvLiveTitle, "field 'mTvLiveTitle'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'mTvText'", TextView.class);
    target.mTvNoLive = Utils.findRequiredViewAsType(source, R.id.tvNoLive, "field 'mTvNoLive'", TextView.class);
    // rlLive is used both as a field and as a click target, so it is looked up once, cast, and
    // kept in rlLiveView for unbind.
    View view = Utils.findRequiredView(source, R.id.rlLive, "field 'mRlLive' and method 'onViewClicked'");
    target.mRlLive = Utils.castView(view, R.id.rlLive, "field 'mRlLive'", RelativeLayout.class);
    rlLiveView = view;
    // The debouncing listener drops taps that follow too closely before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws, because the first call clears target. LiveFragment calls unbind from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
    target.mGvLive = null;
    target.mIvLiveSnapshoot = null;
    target.mTvLiveTitle = null;
    target.mTvText = null;
    target.mTvNoLive = null;
    target.mRlLive = null;

    rlLiveView.setOnClickListener(null);
    rlLiveView = null;
  }
}
