/*
 * Looks up pkNumberImage for SubmitTimerDialogFragment and clears it in unbind. No click listeners
 * are bound, so there is none to detach.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class SubmitTimerDialogFragment_ViewBinding implements Unbinder {
  private SubmitTimerDialogFragment target;

  public SubmitTimerDialogFragment_ViewBinding(SubmitTimerDialogFragment target, View source) {
    AppMethodBeat.i(1333);
    this.target = target;

    // Throws if pkNumberImage is missing or is not an ImageView.
    target.pkNumberImage = Utils.findRequiredViewAsType(source, R.id.pkNumberImage, "field 'pkNumberImage'", ImageView.class);
    AppMethodBeat.o(1333);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1334);
    SubmitTimerDialogFragment target = this.target;
    // unbind works once; a second call throws because target was set to null.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1334);
      throw exception;
    }
    this.target = null;

    target.pkNumberImage = null;

    AppMethodBeat.o(1334);
  }
}
