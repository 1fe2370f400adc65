/*
 * Binds RankTipsView's rootLayout and tipText fields to views looked up by id in source, and
 * clears them in unbind, which throws if called a second time. AppMethodBeat.i/o calls sharing one
 * number mark each method's entry and exit.
 */
package com.xh.abrutch.rank.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class RankTipsView_ViewBinding implements Unbinder {
  private RankTipsView target;

  public RankTipsView_ViewBinding(RankTipsView target) {
    this(target, target);
  }

  public RankTipsView_ViewBinding(RankTipsView target, View source) {
    AppMethodBeat.i(51744);
    this.target = target;

    // Both lookups throw if the id is missing; tipText's lookup also throws if that view is not a
    // TextView.
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
    AppMethodBeat.o(51744);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(51749);
    RankTipsView target = this.target;
    if (target == null) {
      AppMethodBeat.o(51749);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootLayout = null;
    target.tipText = null;
    AppMethodBeat.o(51749);
  }
}
