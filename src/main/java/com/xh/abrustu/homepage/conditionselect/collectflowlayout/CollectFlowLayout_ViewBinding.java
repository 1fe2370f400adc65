/*
 * Binds the four child views that CollectFlowLayout uses (its list, the expand area, and that
 * area's text and icon) and clears them again. The one-argument constructor passes the layout
 * itself as the view to search. Each lookup fails if its id is missing. unbind nulls every field
 * and can succeed only once.
 */
package com.xh.abrustu.homepage.conditionselect.collectflowlayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class CollectFlowLayout_ViewBinding implements Unbinder {
  private CollectFlowLayout target;

  public CollectFlowLayout_ViewBinding(CollectFlowLayout target) {
    this(target, target);
  }

  public CollectFlowLayout_ViewBinding(CollectFlowLayout target, View source) {
    AppMethodBeat.i(3379);
    this.target = target;

    // The id for recyclerView comes from the common module's R, and the other three ids come from
    // the app's R, so the inflated layout must hold ids from both.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.expandLayout = Utils.findRequiredView(source, com.xh.abrustu.R.id.expandLayout, "field 'expandLayout'");
    target.expandText = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.expandText, "field 'expandText'", TextView.class);
    target.expandImage = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.expandImage, "field 'expandImage'", ImageView.class);
    AppMethodBeat.o(3379);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(3380);
    CollectFlowLayout target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(3380);
      throw e;
    } else {
      this.target = null;
      target.recyclerView = null;
      target.expandLayout = null;
      target.expandText = null;
      target.expandImage = null;
      AppMethodBeat.o(3380);
    }
  }
}
