/*
 * Binds the icon, title and time views of one warning and notice row to the fields of
 * WarningAndNoticeAdapter.ViewHolder, and unbind clears them again.
 */
package com.quameza.caac.weather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class WarningAndNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarningAndNoticeAdapter.ViewHolder target;

  @UiThread
  public WarningAndNoticeAdapter$ViewHolder_ViewBinding(WarningAndNoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or holds a view of another type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningAndNoticeAdapter.ViewHolder target = this.target;
    // Unbinding works once: the target is cleared below, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mTvTime = null;
  }
}
