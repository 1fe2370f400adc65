/*
 * Binds the tag text view of a WrongDialog tag-list row by id and clears it on unbind; unbinding
 * twice throws IllegalStateException because target is nulled on the first call.
 */
package com.xh.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class WrongDialog$TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongDialog.TagAdapter.ViewHolder target;

  public WrongDialog$TagAdapter$ViewHolder_ViewBinding(WrongDialog.TagAdapter.ViewHolder target,
      View source) {
    AppMethodBeat.i(132106);
    this.target = target;

    // Throws if the row layout has no tagText id.
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tagText, "field 'tagText'", TextView.class);
    AppMethodBeat.o(132106);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(132107);
    WrongDialog.TagAdapter.ViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(132107);
      throw exception;
    }
    // Nulling target first is what lets a repeat call be detected above.
    this.target = null;

    target.tagText = null;
    AppMethodBeat.o(132107);
  }
}
