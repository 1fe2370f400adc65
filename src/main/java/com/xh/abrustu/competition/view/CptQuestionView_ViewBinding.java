/*
 * Binds the two question subviews of CptQuestionView to its fields. findRequiredViewAsType throws
 * if either view is missing from source or has the wrong type. unbind clears both fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.xh.abrustu.competition.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CptQuestionView_ViewBinding implements Unbinder {
  private CptQuestionView target;

  public CptQuestionView_ViewBinding(CptQuestionView target) {
    // Uses the target view itself as the root for the lookup.
    this(target, target);
  }

  public CptQuestionView_ViewBinding(CptQuestionView target, View source) {
    AppMethodBeat.i(1057);
    this.target = target;

    target.scienceQuestionView = Utils.findRequiredViewAsType(source, R.id.scienceQuestionView, "field 'scienceQuestionView'", CptScienceQuestionView.class);
    target.englishQuestionView = Utils.findRequiredViewAsType(source, R.id.englishQuestionView, "field 'englishQuestionView'", CptEnglishQuestionView.class);
    AppMethodBeat.o(1057);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1058);
    CptQuestionView target = this.target;
    // Each AppMethodBeat.i call is paired with an o call, including on this early exit before the
    // throw.
    if (target == null) {
      AppMethodBeat.o(1058);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.scienceQuestionView = null;
    target.englishQuestionView = null;
    AppMethodBeat.o(1058);
  }
}
