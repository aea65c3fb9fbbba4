/*
 * Fills the seven view fields declared directly on ReportGroupItemAdapter from a given view, and
 * clears them again. The constructor finds each view by id with a checked type. unbind nulls the
 * fields and detaches the binding, so it can run only once.
 */
package com.quameza.caac.weather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class ReportGroupItemAdapter_ViewBinding implements Unbinder {
  private ReportGroupItemAdapter target;

  /**
   * Each lookup throws when the source view has no view with that id or the view is of another
   * class. The source must therefore contain all seven ids with matching types.
   */
  public ReportGroupItemAdapter_ViewBinding(ReportGroupItemAdapter target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'mTvShare'", TextView.class);
    target.mTvTranslateBtn = Utils.findRequiredViewAsType(source, R.id.tvTranslateBtn, "field 'mTvTranslateBtn'", TextView.class);
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tvTranslate, "field 'mTvTranslate'", TextView.class);
    target.mLlTranslate = Utils.findRequiredViewAsType(source, R.id.llTranslate, "field 'mLlTranslate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportGroupItemAdapter target = this.target;
    // Once the first unbind has cleared target, any further call fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvShare = null;
    target.mTvTranslateBtn = null;
    target.mTvTranslate = null;
    target.mLlTranslate = null;
  }
}
