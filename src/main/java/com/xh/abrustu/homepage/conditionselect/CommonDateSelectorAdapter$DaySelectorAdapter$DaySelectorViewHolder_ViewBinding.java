/*
 * Binds a day cell's text view and three plain views from the given view onto its view holder, and
 * releases them in unbind. Unbind works once per binding: it nulls the stored target first, so a
 * second call finds null and throws IllegalStateException.
 */
package com.xh.abrustu.homepage.conditionselect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CommonDateSelectorAdapter$DaySelectorAdapter$DaySelectorViewHolder_ViewBinding implements Unbinder {
  private CommonDateSelectorAdapter.DaySelectorAdapter.DaySelectorViewHolder target;

  public CommonDateSelectorAdapter$DaySelectorAdapter$DaySelectorViewHolder_ViewBinding(CommonDateSelectorAdapter.DaySelectorAdapter.DaySelectorViewHolder target,
      View source) {
      AppMethodBeat.i(3406);
    this.target = target;

    target.dayText = Utils.findRequiredViewAsType(source, R.id.dayText, "field 'dayText'", TextView.class);
    // This lookup and the next two only require the id to exist and keep the result as View, with
    // no type check or cast.
    target.dayLayout = Utils.findRequiredView(source, R.id.dayLayout, "field 'dayLayout'");
    target.rightView = Utils.findRequiredView(source, R.id.rightView, "field 'rightView'");
    target.leftView = Utils.findRequiredView(source, R.id.leftView, "field 'leftView'");
      AppMethodBeat.o(3406);
  }

  @Override
  public void unbind() {
      AppMethodBeat.i(3408);
    CommonDateSelectorAdapter.DaySelectorAdapter.DaySelectorViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // Ends the trace bracket before throwing, so the enter call at the top of the method is
      // still matched.
      AppMethodBeat.o(3408);
      throw exception;
  }
    this.target = null;

    target.dayText = null;
    target.dayLayout = null;
    target.rightView = null;
    target.leftView = null;

      AppMethodBeat.o(3408);
  }
}
