/*
 * Connects an ImageListAdapter.ViewHolder to the views of one image row. The constructor looks up
 * the title, full-screen link and WebView by id under the given root and stores each in the
 * holder's field. unbind drops the target reference and sets those fields back to null.
 */
package com.quameza.caac.weather.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class ImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ViewHolder target;

  @UiThread
  public ImageListAdapter$ViewHolder_ViewBinding(ImageListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFullScreen = Utils.findRequiredViewAsType(source, R.id.tvFullScreen, "field 'tvFullScreen'", TextView.class);
    target.wvImageDetail = Utils.findRequiredViewAsType(source, R.id.wvImageDetail, "field 'wvImageDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFullScreen = null;
    target.wvImageDetail = null;
  }
}
