/*
 * Binds the four views of the PK exercise screen into PkExerciseActivity's fields and clears them
 * again. The one-argument constructor searches for the views under the activity's window decor
 * view. unbind may run only once, and after it the four fields are null.
 */
package com.xh.abrustu.pk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.pk.view.PkExerciseHeaderView;
import com.xh.abrustu.pk.view.PkExerciseTitleView;
import com.xh.abrustu.pk.view.PkQuestionView;
import com.xh.brush.view.PkProgressView;

public class PkExerciseActivity_ViewBinding implements Unbinder {
  private PkExerciseActivity target;

  public PkExerciseActivity_ViewBinding(PkExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(1825);
    AppMethodBeat.o(1825);
  }

  public PkExerciseActivity_ViewBinding(PkExerciseActivity target, View source) {
    AppMethodBeat.i(1826);
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type, so a layout mismatch shows up here and not as a later null.
    target.pkExerciseTitleView = Utils.findRequiredViewAsType(source, R.id.pkExerciseTitleView, "field 'pkExerciseTitleView'", PkExerciseTitleView.class);
    target.pkExerciseHeaderView = Utils.findRequiredViewAsType(source, R.id.pkExerciseHeaderView, "field 'pkExerciseHeaderView'", PkExerciseHeaderView.class);
    target.pkQuestionView = Utils.findRequiredViewAsType(source, R.id.pkQuestionView, "field 'pkQuestionView'", PkQuestionView.class);
    target.pkProgressView = Utils.findRequiredViewAsType(source, R.id.pkProgressView, "field 'pkProgressView'", PkProgressView.class);
    AppMethodBeat.o(1826);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1827);
    PkExerciseActivity target = this.target;
    // Reading and then nulling this.target makes a second unbind throw instead of clearing twice.
    // AppMethodBeat.o runs before the throw so the entry mark from i stays paired.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1827);
      throw illegalStateException;
    }
    this.target = null;

    target.pkExerciseTitleView = null;
    target.pkExerciseHeaderView = null;
    target.pkQuestionView = null;
    target.pkProgressView = null;
    AppMethodBeat.o(1827);
  }
}
