/*
 * Looks up the three figure texts of RankHeaderScoreView by id under a source view and stores them
 * in its fields. unbind sets them back to null, which is why the view's update methods test for
 * null.
 */
package com.xh.abrutch.rank.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class RankHeaderScoreView_ViewBinding implements Unbinder {
  private RankHeaderScoreView target;

  public RankHeaderScoreView_ViewBinding(RankHeaderScoreView target) {
    this(target, target);
  }

  public RankHeaderScoreView_ViewBinding(RankHeaderScoreView target, View source) {
      AppMethodBeat.i(51733);
    this.target = target;

    // Each lookup fails at once if the id is missing or is not a TextView.
    target.countText1 = Utils.findRequiredViewAsType(source, R.id.countText1, "field 'countText1'", TextView.class);
    target.countText2 = Utils.findRequiredViewAsType(source, R.id.countText2, "field 'countText2'", TextView.class);
    target.countText3 = Utils.findRequiredViewAsType(source, R.id.countText3, "field 'countText3'", TextView.class);
      AppMethodBeat.o(51733);
  }

  @Override
  public void unbind() {
      AppMethodBeat.i(51734);
    RankHeaderScoreView target = this.target;
    // Only the first unbind succeeds; later calls throw after recording the trace exit.
    if (target == null) {
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        AppMethodBeat.o(51734);
        throw illegalStateException;
    }
    this.target = null;

    target.countText1 = null;
    target.countText2 = null;
    target.countText3 = null;
      AppMethodBeat.o(51734);
  }
}
