/*
 * Looks up the splash fragment's root layout and splash image by id in the given source view and
 * assigns them to the fragment's fields. unbind nulls both again and throws IllegalStateException
 * if it has already run.
 */
package com.quameza.caac.weather.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class SplashScreenFragment_ViewBinding implements Unbinder {
  private SplashScreenFragment target;

  public SplashScreenFragment_ViewBinding(SplashScreenFragment target, View source) {
    this.target = target;

    // The root is bound as a plain ViewGroup, so any container type under rootlayout passes the
    // cast.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootlayout, "field 'rootLayout'", ViewGroup.class);
    target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.ivSplash, "field 'mIvSplash'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.mIvSplash = null;
  }
}
