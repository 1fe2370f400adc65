/*
 * Binds RankHeaderTitleView's root layout, vocabulary text and caption text by id under a source
 * view, and clears them on unbind.
 */
package com.xh.abrutch.rank.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class RankHeaderTitleView_ViewBinding implements Unbinder {
  private RankHeaderTitleView target;

  public RankHeaderTitleView_ViewBinding(RankHeaderTitleView target) {
    this(target, target);
  }

  public RankHeaderTitleView_ViewBinding(RankHeaderTitleView target, View source) {
      AppMethodBeat.i(54902);
    this.target = target;

    // The root is taken as a plain view, while the other two must be TextViews. A missing or
    // mistyped id fails at construction.
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.ciHuiCountText = Utils.findRequiredViewAsType(source, R.id.ciHuiCountText, "field 'ciHuiCountText'", TextView.class);
    target.jifenText = Utils.findRequiredViewAsType(source, R.id.jifenText, "field 'jifenText'", TextView.class);
      AppMethodBeat.o(54902);
  }

  @Override
  public void unbind() {
      AppMethodBeat.i(54905);
    RankHeaderTitleView target = this.target;
    // A repeated unbind throws, with the trace exit recorded before the throw.
    if (target == null) {
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        AppMethodBeat.o(54905);
        throw illegalStateException;
    }
    this.target = null;

    // Clearing these fields makes the view's null checks skip any later updates.
    target.rootLayout = null;
    target.ciHuiCountText = null;
    target.jifenText = null;
      AppMethodBeat.o(54905);
  }
}
