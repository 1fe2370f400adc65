/*
 * Binds the single content view of a QuestionContentViewHolder, found under the source view by id
 * and cast to CptQuestionContentView, and clears it again on unbind, which throws
 * IllegalStateException if called a second time.
 */
package com.xh.abrustu.competition.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.dialog.CptQuestionContentView;

public class CptQuestionListAdapter$QuestionContentViewHolder_ViewBinding implements Unbinder {
  private CptQuestionListAdapter.QuestionContentViewHolder target;

  public CptQuestionListAdapter$QuestionContentViewHolder_ViewBinding(CptQuestionListAdapter.QuestionContentViewHolder target,
      View source) {
    AppMethodBeat.i(1202);
    this.target = target;

    target.cptQuestionContentView = Utils.findRequiredViewAsType(source, R.id.cpt_question_view, "field 'cptQuestionContentView'", CptQuestionContentView.class);
    AppMethodBeat.o(1202);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1203);
    CptQuestionListAdapter.QuestionContentViewHolder target = this.target;
    // The trace exit is recorded before the throw so each AppMethodBeat.i still has its matching
    // o.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1203);
      throw e;
    }
    this.target = null;

    target.cptQuestionContentView = null;
    AppMethodBeat.o(1203);
  }
}
