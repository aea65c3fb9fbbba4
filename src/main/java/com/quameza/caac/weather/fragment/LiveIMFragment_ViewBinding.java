/*
 * Binds seven of the fragment's views into its fields and gives four of them a debouncing click
 * listener that forwards to onViewClicked. Those four views are also kept here so unbind can
 * detach their listeners after the fragment's fields are cleared. The only constructor takes the
 * root view explicitly, and unbind may run once.
 */
package com.quameza.caac.weather.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.ui.animation.HeartLayout;
import com.quameza.caac.weather.ui.widget.ChatListView;
import com.quameza.caac.weather.ui.widget.InputPanel;

public class LiveIMFragment_ViewBinding implements Unbinder {
  private LiveIMFragment target;

  /**
   * Kept apart from the target's fields, which unbind nulls before it removes the listeners.
   */
  private View viewBtnInput;
  private View viewBtnHeart;
  private View viewBtnGift;
  private View viewInputPanel;

  @UiThread
  public LiveIMFragment_ViewBinding(final LiveIMFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it once, and castView types it for
    // the field while the raw view receives the listener.
    View view;
    target.mChatListview = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'mChatListview'", ChatListView.class);
    view = Utils.findRequiredView(source, R.id.btn_input, "field 'mBtnInput' and method 'onViewClicked'");
    target.mBtnInput = Utils.castView(view, R.id.btn_input, "field 'mBtnInput'", ImageView.class);
    viewBtnInput = view;
    // Each debouncing listener ignores a click that follows another too quickly, then passes the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_heart, "field 'mBtnHeart' and method 'onViewClicked'");
    target.mBtnHeart = Utils.castView(view, R.id.btn_heart, "field 'mBtnHeart'", ImageView.class);
    viewBtnHeart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'mBtnGift' and method 'onViewClicked'");
    target.mBtnGift = Utils.castView(view, R.id.btn_gift, "field 'mBtnGift'", ImageView.class);
    viewBtnGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mButtonPanel = Utils.findRequiredViewAsType(source, R.id.button_panel, "field 'mButtonPanel'", RelativeLayout.class);
    // The input panel gets a listener like the buttons, though onViewClicked has no case for its
    // id.
    view = Utils.findRequiredView(source, R.id.input_panel, "field 'mInputPanel' and method 'onViewClicked'");
    target.mInputPanel = Utils.castView(view, R.id.input_panel, "field 'mInputPanel'", InputPanel.class);
    viewInputPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'mHeartLayout'", HeartLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveIMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.mChatListview = null;
    target.mBtnInput = null;
    target.mBtnHeart = null;
    target.mBtnGift = null;
    target.mButtonPanel = null;
    target.mInputPanel = null;
    target.mHeartLayout = null;

    // The saved view references are used here because the target's fields were already nulled, and
    // each listener is removed before its reference is dropped.
    viewBtnInput.setOnClickListener(null);
    viewBtnInput = null;
    viewBtnHeart.setOnClickListener(null);
    viewBtnHeart = null;
    viewBtnGift.setOnClickListener(null);
    viewBtnGift = null;
    viewInputPanel.setOnClickListener(null);
    viewInputPanel = null;
  }
}
