/*
 * Runs once per ButterKnife.bind(player, view). The constructor looks up five views under source,
 * stores them in the player's fields and attaches click listeners to two of them. unbind undoes
 * all of that, and only once.
 */
package com.xh.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.common.R;

/**
 * Binds the player's views (layout_accessory_player) into AccessoryPlayer and sends the taps on its play picture to
 * playOrPause() and on its close to closePlayer(), as its @BindView and @OnClick fields ask. Without it
 * ButterKnife.bind binds nothing, and the player's prepare() fails on its null views.
 */
public class AccessoryPlayer_ViewBinding implements Unbinder {
  private AccessoryPlayer target;

  /**
   * Only the views that got listeners are kept, so unbind can detach exactly those.
   */
  private View closeViewRef;

  private View playViewRef;

  public AccessoryPlayer_ViewBinding(final AccessoryPlayer target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this description when the id is not found under source;
    // castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseIv' and method 'closePlayer'");
    target.mCloseIv = Utils.castView(view, R.id.iv_close, "field 'mCloseIv'", ImageView.class);
    closeViewRef = view;
    // ButterKnife's debouncing listener drops further clicks until a re-enable it posts to the
    // main thread has run; that gate is shared by both listeners here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closePlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'mPlayIv' and method 'playOrPause'");
    target.mPlayIv = Utils.castView(view, R.id.iv_play_or_pause, "field 'mPlayIv'", ImageView.class);
    playViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.playOrPause();
      }
    });
    // The lookup and the cast are done in one call, with the same errors as above.
    target.mCurProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'mCurProgressTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mTotalProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTotalProgressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccessoryPlayer target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mCloseIv = null;
    target.mPlayIv = null;
    target.mCurProgressTv = null;
    target.mSeekBar = null;
    target.mTotalProgressTv = null;
    // Removing the listeners means the views no longer hold the anonymous classes, and through
    // them the player.
    closeViewRef.setOnClickListener(null);
    closeViewRef = null;
    playViewRef.setOnClickListener(null);
    playViewRef = null;
  }
}
