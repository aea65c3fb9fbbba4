/*
 * Binds a LiveAdapter.ViewHolder to one stream row by finding the snapshot image, time and title
 * views by id under the source view. unbind clears the target and those three fields, and a second
 * unbind throws IllegalStateException.
 */
package com.quameza.caac.weather.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quameza.caac.weather.R;

public class LiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveAdapter.ViewHolder target;

  @UiThread
  public LiveAdapter$ViewHolder_ViewBinding(LiveAdapter.ViewHolder target, View source) {
    this.target = target;

    // The snapshot view must be a SimpleDraweeView, or the lookup throws.
    target.mSnapshoot = Utils.findRequiredViewAsType(source, R.id.ivSnapshoot, "field 'mSnapshoot'", SimpleDraweeView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSnapshoot = null;
    target.mTvTime = null;
    target.mTvTitle = null;
  }
}
