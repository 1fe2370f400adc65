/*
 * Binds PkQuestionView's englishQuestionView to the view with id englishQuestionView and clears it
 * on unbind. The one-argument constructor searches the target itself. A second unbind throws
 * IllegalStateException because target is nulled first. Each method is bracketed by
 * AppMethodBeat.i and .o with matching numbers, including before the throw.
 */
package com.xh.abrustu.pk.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class PkQuestionView_ViewBinding implements Unbinder {
  private PkQuestionView target;

  public PkQuestionView_ViewBinding(PkQuestionView target) {
    this(target, target);
  }

  public PkQuestionView_ViewBinding(PkQuestionView target, View source) {
    AppMethodBeat.i(1495);
    this.target = target;

    target.englishQuestionView = Utils.findRequiredViewAsType(source, R.id.englishQuestionView, "field 'englishQuestionView'", PkEnglishQuestionView.class);
    AppMethodBeat.o(1495);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1496);
    PkQuestionView target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1496);
      throw e;
    }
    this.target = null;

    target.englishQuestionView = null;
    AppMethodBeat.o(1496);
  }
}
