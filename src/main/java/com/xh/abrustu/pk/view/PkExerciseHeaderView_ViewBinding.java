/*
 * Connects PkExerciseHeaderView's four fields to views in a source view by id and clears them
 * again in unbind; a second unbind throws IllegalStateException.
 */
package com.xh.abrustu.pk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class PkExerciseHeaderView_ViewBinding implements Unbinder {
  private PkExerciseHeaderView target;
  public PkExerciseHeaderView_ViewBinding(PkExerciseHeaderView target) {
    // The target doubles as the root view searched for children.
    this(target, target);
  }
  
  public PkExerciseHeaderView_ViewBinding(PkExerciseHeaderView target, View source) {
    AppMethodBeat.i(1479);
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type.
    target.myName = Utils.findRequiredViewAsType(source, R.id.myName, "field 'myName'", TextView.class);
    target.taName = Utils.findRequiredViewAsType(source, R.id.taName, "field 'taName'", TextView.class);
    target.timeImage = Utils.findRequiredViewAsType(source, R.id.timeImage, "field 'timeImage'", ImageView.class);
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tipsTextView, "field 'tipsTextView'", TextView.class);
    AppMethodBeat.o(1479);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1480);
    PkExerciseHeaderView target = this.target;
    // AppMethodBeat.o runs before the throw so the i and o calls stay paired.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1480);
      throw localIllegalStateException;

    }
    this.target = null;

    target.myName = null;
    target.taName = null;
    target.timeImage = null;
    target.tipsTextView = null;
    AppMethodBeat.o(1480);
  }
}
