/*
 * Fills the child row holder's title field from the source view and clears it again on unbind,
 * which may run once per binding.
 */
package com.xh.abrustu.homework.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.DrawableStateTextView;

public class HomeWorkRangeChildViewHolder_ViewBinding implements Unbinder {
  private HomeWorkRangeChildViewHolder target;

  public HomeWorkRangeChildViewHolder_ViewBinding(HomeWorkRangeChildViewHolder target,
      View source) {
    AppMethodBeat.i(3551);
    this.target = target;

    // Throws if tv_title_name is missing from source or is not a DrawableStateTextView.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", DrawableStateTextView.class);
    AppMethodBeat.o(3551);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(3552);
    HomeWorkRangeChildViewHolder target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(3552);
      throw e;
    }
    // Cleared before the field so a repeated unbind reaches the throw above.
    this.target = null;

    target.tvTitleName = null;
    AppMethodBeat.o(3552);
  }
}
