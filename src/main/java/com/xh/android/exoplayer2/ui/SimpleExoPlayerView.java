/*
 * Deprecated subclass of PlayerView that adds no behaviour: each constructor forwards to the
 * matching PlayerView constructor.
 */
package com.xh.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.android.exoplayer2.SimpleExoPlayer;

@Deprecated
public final class SimpleExoPlayerView extends PlayerView {

  public SimpleExoPlayerView(Context context) {
    super(context);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  @Deprecated
  public static void switchTargetView(SimpleExoPlayer player, SimpleExoPlayerView oldPlayerView, SimpleExoPlayerView newPlayerView) {
    AppMethodBeat.i(88121);
    PlayerView.switchTargetView(player, oldPlayerView, newPlayerView);
    AppMethodBeat.o(88121);
  }

}
