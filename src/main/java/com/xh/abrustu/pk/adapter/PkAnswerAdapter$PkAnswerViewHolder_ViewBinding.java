/*
 * Binds PkAnswerViewHolder.textName to the textName view in an answer cell and nulls it on unbind.
 * Calling unbind after the binding is cleared throws IllegalStateException. Both methods are
 * bracketed by AppMethodBeat markers.
 */
package com.xh.abrustu.pk.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class PkAnswerAdapter$PkAnswerViewHolder_ViewBinding implements Unbinder {
  private PkAnswerAdapter.PkAnswerViewHolder target;

  public PkAnswerAdapter$PkAnswerViewHolder_ViewBinding(PkAnswerAdapter.PkAnswerViewHolder target,
      View source) {
    AppMethodBeat.i(1728);
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    AppMethodBeat.o(1728);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1730);
    PkAnswerAdapter.PkAnswerViewHolder target = this.target;
    if (target == null) {
      // The exit marker is recorded before the throw so the trace stays paired.
      AppMethodBeat.o(1730);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textName = null;
    AppMethodBeat.o(1730);
  }
}
