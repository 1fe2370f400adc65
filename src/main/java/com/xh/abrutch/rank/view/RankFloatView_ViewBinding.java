/*
 * Looks up RankFloatView's rank number and prefix labels by id under a source view and assigns
 * them to the view's fields. unbind clears them again.
 */
package com.xh.abrutch.rank.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class RankFloatView_ViewBinding implements Unbinder {
  private RankFloatView target;

  /**
   * The view itself is the search root.
   */
  public RankFloatView_ViewBinding(RankFloatView target) {
    this(target, target);
  }

  public RankFloatView_ViewBinding(RankFloatView target, View source) {
      AppMethodBeat.i(50244);
    this.target = target;

    target.rankPositionText = Utils.findRequiredViewAsType(source, R.id.rankPositionText, "field 'rankPositionText'", TextView.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.noText, "field 'noText'", TextView.class);
      AppMethodBeat.o(50244);
  }

  @Override
  public void unbind() {
      AppMethodBeat.i(50247);
    RankFloatView target = this.target;
    // A second unbind finds the target already dropped and throws. The trace exit is recorded
    // first so the enter and exit calls stay paired.
    if (target == null) {
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        AppMethodBeat.o(50247);
        throw illegalStateException;
    }
    this.target = null;

    target.rankPositionText = null;
    target.noText = null;
      AppMethodBeat.o(50247);
  }
}
