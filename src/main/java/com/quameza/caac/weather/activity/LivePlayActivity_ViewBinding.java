/*
 * Connects the live-play activity's layout to its fields and to its one click handler. The
 * constructor looks up each required view by id and stores the typed view in the activity's field.
 * For every clickable view it also keeps its own reference, so that unbind can detach the listener
 * later. All seven click listeners forward to target.onViewClicked, which must tell the views
 * apart by the view it is given. The binding holds the activity until unbind, which can succeed
 * only once.
 */
package com.quameza.caac.weather.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class LivePlayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private LivePlayActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, because tvDesc and tvChat have no
   * activity field and unbind needs all seven to remove their listeners.
   */
  private View svVideoView;

  private View ivRefreshView;

  private View ivPlayPauseView;

  private View ivMuteView;

  private View ivFullscreenView;

  private View tvDescView;

  private View tvChatView;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent under source; castView then checks that the view really is a SurfaceView.
    view = Utils.findRequiredView(source, R.id.svVideo, "field 'mSurfaceView' and method 'onViewClicked'");
    target.mSurfaceView = Utils.castView(view, R.id.svVideo, "field 'mSurfaceView'", SurfaceView.class);
    svVideoView = view;
    // A debounced listener; every clickable view forwards to the same onViewClicked and passes
    // itself, so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.ivRefresh, "field 'mIvRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayPause, "field 'mIvPlayPause' and method 'onViewClicked'");
    target.mIvPlayPause = Utils.castView(view, R.id.ivPlayPause, "field 'mIvPlayPause'", ImageView.class);
    ivPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMute, "field 'mIvMute' and method 'onViewClicked'");
    target.mIvMute = Utils.castView(view, R.id.ivMute, "field 'mIvMute'", ImageView.class);
    ivMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one step and get no listener, so unbind
    // only has to null their fields.
    target.mTvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tvOnlineCount, "field 'mTvOnlineCount'", TextView.class);
    target.positionTxt = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'positionTxt'", TextView.class);
    target.durationTxt = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'durationTxt'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivFullscreen, "field 'mIvFullscreen' and method 'onViewClicked'");
    target.mIvFullscreen = Utils.castView(view, R.id.ivFullscreen, "field 'mIvFullscreen'", ImageView.class);
    ivFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", SeekBar.class);
    target.mRlControl = Utils.findRequiredViewAsType(source, R.id.rlControl, "field 'mRlControl'", LinearLayout.class);
    // Click-only views: no activity field receives them, and only this binding keeps a reference
    // to them.
    view = Utils.findRequiredView(source, R.id.tvDesc, "method 'onViewClicked'");
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChat, "method 'onViewClicked'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivePlayActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mIvRefresh = null;
    target.mIvPlayPause = null;
    target.mIvMute = null;
    target.mTvOnlineCount = null;
    target.positionTxt = null;
    target.durationTxt = null;
    target.mToolbar = null;
    target.mIvFullscreen = null;
    target.progressBar = null;
    target.mRlControl = null;

    // Each listener is removed before the reference is dropped, so no view keeps an anonymous
    // class that captures the activity.
    svVideoView.setOnClickListener(null);
    svVideoView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    ivPlayPauseView.setOnClickListener(null);
    ivPlayPauseView = null;
    ivMuteView.setOnClickListener(null);
    ivMuteView = null;
    ivFullscreenView.setOnClickListener(null);
    ivFullscreenView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
  }
}
