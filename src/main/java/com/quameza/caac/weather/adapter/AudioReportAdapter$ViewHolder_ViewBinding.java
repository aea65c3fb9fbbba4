/*
 * Fills the eight report TextViews of AudioReportAdapter.ViewHolder from one audio report row and
 * later releases them. The constructor must run before unbind. unbind nulls each field and the
 * stored holder, so the holder stops referring to the row's views, and a second unbind throws
 * IllegalStateException.
 */
package com.quameza.caac.weather.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class AudioReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioReportAdapter.ViewHolder target;

  @UiThread
  public AudioReportAdapter$ViewHolder_ViewBinding(AudioReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed as TextView, so the row layout must contain all eight ids
    // or binding fails here.
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tvOrganization, "field 'tvOrganization'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStrength = Utils.findRequiredViewAsType(source, R.id.tvStrength, "field 'tvStrength'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvRecordOrg = Utils.findRequiredViewAsType(source, R.id.tvRecordOrg, "field 'tvRecordOrg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are cleared; the holder's mView is not touched here.
    target.tvOrganization = null;
    target.tvDate = null;
    target.tvHeight = null;
    target.tvPosition = null;
    target.tvStatus = null;
    target.tvStrength = null;
    target.tvReason = null;
    target.tvRecordOrg = null;
  }
}
