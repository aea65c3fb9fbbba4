/*
 * Connects a ReportAdapter.ViewHolder to the child views of one report row and later releases
 * them. The constructor looks up seven views of the given row by id and stores each one, with its
 * checked type, in the holder's fields. unbind clears those same fields and works only once for
 * each binding object.
 */
package com.quameza.caac.weather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws when an id is missing from the row or the view found has
   * another class. The row layout must therefore contain all seven ids with matching view types,
   * or constructing the binding fails.
   */
  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tvTranslate, "field 'mTvTranslate'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'mTvShare'", TextView.class);
    target.mTvTranslateBtn = Utils.findRequiredViewAsType(source, R.id.tvTranslateBtn, "field 'mTvTranslateBtn'", TextView.class);
    target.mLlTranslate = Utils.findRequiredViewAsType(source, R.id.llTranslate, "field 'mLlTranslate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    // After the first call, target is null, so any second call ends here with an exception instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvTranslate = null;
    target.mTvShare = null;
    target.mTvTranslateBtn = null;
    target.mLlTranslate = null;
  }
}
