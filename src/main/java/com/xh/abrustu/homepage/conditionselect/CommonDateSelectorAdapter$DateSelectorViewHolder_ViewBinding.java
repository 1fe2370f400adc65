/*
 * Looks up a date selector row's month label and day list inside the given view, stores them on
 * the view holder, and clears them again in unbind. The constructor must run first, and unbind
 * works once: it releases the target, so a second call throws.
 */
package com.xh.abrustu.homepage.conditionselect;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CommonDateSelectorAdapter$DateSelectorViewHolder_ViewBinding implements Unbinder {
  private CommonDateSelectorAdapter.DateSelectorViewHolder target;

  public CommonDateSelectorAdapter$DateSelectorViewHolder_ViewBinding(CommonDateSelectorAdapter.DateSelectorViewHolder target,
      View source) {
      AppMethodBeat.i(3342);
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the error message.
    target.dayRecyclerView = Utils.findRequiredViewAsType(source, R.id.dayRecyclerView, "field 'dayRecyclerView'", RecyclerView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
      AppMethodBeat.o(3342);
  }

  @Override
  public void unbind() {
      AppMethodBeat.i(3343);
    CommonDateSelectorAdapter.DateSelectorViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // Closes the trace bracket before throwing, so the enter call at the top of the method is
      // still matched.
      AppMethodBeat.o(3343);
      throw exception;
  }
    this.target = null;

    target.dayRecyclerView = null;
    target.monthText = null;

      AppMethodBeat.o(3343);
  }
}
