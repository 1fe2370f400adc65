/*
 * Connects PkExerciseTitleView's time label and submit button to views in a source view, and nulls
 * them in unbind, which throws if already called.
 */
package com.xh.abrustu.pk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class PkExerciseTitleView_ViewBinding implements Unbinder {
  private PkExerciseTitleView target;
  public PkExerciseTitleView_ViewBinding(PkExerciseTitleView target) {
    this(target, target);
  }
  
  public PkExerciseTitleView_ViewBinding(PkExerciseTitleView target, View source) {
    AppMethodBeat.i(1474);
    this.target = target;

    // Fails if either id is missing or its view has another type.
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.submitImage = Utils.findRequiredViewAsType(source, R.id.submitImage, "field 'submitImage'", ImageView.class);
    AppMethodBeat.o(1474);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1475);
    PkExerciseTitleView target = this.target;
    // o is called before throwing so each i keeps a matching o.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1475);
      throw localIllegalStateException;

    }
    this.target = null;

    target.timeText = null;
    target.submitImage = null;
    AppMethodBeat.o(1475);
  }
}
