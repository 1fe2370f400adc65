/*
 * Fills the parent row holder's four views from the source view and nulls them on unbind; the
 * holder reference is cleared first, so only the first unbind per binding succeeds.
 */
package com.xh.abrustu.homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.DrawableStateView;

public class HomeWorkRangeParentViewHolder_ViewBinding implements Unbinder {
  private HomeWorkRangeParentViewHolder target;

  public HomeWorkRangeParentViewHolder_ViewBinding(HomeWorkRangeParentViewHolder target,
      View source) {
    AppMethodBeat.i(3556);
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is of another
    // type, so both parent layouts must have all four.
    target.imageExpand = Utils.findRequiredViewAsType(source, R.id.image_expand, "field 'imageExpand'", ImageView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionName'", TextView.class);
    target.tvSectionCount = Utils.findRequiredViewAsType(source, R.id.tv_section_count, "field 'tvSectionCount'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select_view, "field 'tvSelect'", DrawableStateView.class);
    AppMethodBeat.o(3556);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(3557);
    HomeWorkRangeParentViewHolder target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // The trace exit is recorded before the exception leaves the method.
      AppMethodBeat.o(3557);
      throw e;
    }
    this.target = null;

    target.imageExpand = null;
    target.tvSectionName = null;
    target.tvSectionCount = null;
    target.tvSelect = null;
    AppMethodBeat.o(3557);
  }
}
