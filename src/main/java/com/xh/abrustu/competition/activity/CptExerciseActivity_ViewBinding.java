/*
 * Connects the four views of the exercise screen to the activity's fields and clears them again on
 * unbind. Each view is found by its id and cast to its type; a missing view or wrong type throws
 * while the activity is being bound.
 */
package com.xh.abrustu.competition.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.view.CptHeaderViewStyle1;
import com.xh.abrustu.competition.view.CptHeaderViewStyle2;
import com.xh.abrustu.competition.view.CptQuestionView;
import com.xh.abrustu.competition.view.CptTitleView;

public class CptExerciseActivity_ViewBinding implements Unbinder {
  private CptExerciseActivity target;

  /**
   * Uses the window's decor view as the source, so views are looked up across the activity's whole
   * layout.
   */
  public CptExerciseActivity_ViewBinding(CptExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(900);
    AppMethodBeat.o(900);
  }

  public CptExerciseActivity_ViewBinding(CptExerciseActivity target, View source) {
    AppMethodBeat.i(901);
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CptTitleView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", CptHeaderViewStyle2.class);
    target.headerView1 = Utils.findRequiredViewAsType(source, R.id.headerView1, "field 'headerView1'", CptHeaderViewStyle1.class);
    target.questionView = Utils.findRequiredViewAsType(source, R.id.questionView, "field 'questionView'", CptQuestionView.class);
    AppMethodBeat.o(901);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(902);
    CptExerciseActivity target = this.target;
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(902);
      throw localIllegalStateException;
    }
    this.target = null;

    target.titleView = null;
    target.headerView = null;
    target.headerView1 = null;
    target.questionView = null;
    AppMethodBeat.o(902);
  }
}
