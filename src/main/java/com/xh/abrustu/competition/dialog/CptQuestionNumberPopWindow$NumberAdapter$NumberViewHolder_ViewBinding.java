/*
 * Binds the number view holder's single text field to the tv_number view under the given source,
 * and clears it on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.xh.abrustu.competition.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CptQuestionNumberPopWindow$NumberAdapter$NumberViewHolder_ViewBinding implements Unbinder {
  private CptQuestionNumberPopWindow.NumberAdapter.NumberViewHolder target;

  public CptQuestionNumberPopWindow$NumberAdapter$NumberViewHolder_ViewBinding(
      CptQuestionNumberPopWindow.NumberAdapter.NumberViewHolder target, View source) {
    AppMethodBeat.i(1222);
    this.target = target;

    // A missing or wrongly typed view makes construction fail with a message naming the field.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    AppMethodBeat.o(1222);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1223);
    CptQuestionNumberPopWindow.NumberAdapter.NumberViewHolder target = this.target;
    // Target is set to null by the first unbind, so this check rejects a second call.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1223);
      throw e;
    }
    // Cleared before the field so the binding counts as released even while its field is being
    // nulled.
    this.target = null;

    target.mTvNumber = null;
    AppMethodBeat.o(1223);
  }
}
