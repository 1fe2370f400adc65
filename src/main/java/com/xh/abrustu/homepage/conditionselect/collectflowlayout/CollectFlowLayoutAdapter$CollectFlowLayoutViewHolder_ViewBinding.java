/*
 * Binds the two views of a CollectFlowLayoutViewHolder from its item view and clears them again.
 * The constructor looks up nameText and deleteImage by id in source and fails if either is
 * missing. unbind nulls both fields and the stored target, so it can succeed only once; a second
 * call throws IllegalStateException.
 */
package com.xh.abrustu.homepage.conditionselect.collectflowlayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CollectFlowLayoutAdapter$CollectFlowLayoutViewHolder_ViewBinding implements Unbinder {
  private CollectFlowLayoutAdapter.CollectFlowLayoutViewHolder target;

  public CollectFlowLayoutAdapter$CollectFlowLayoutViewHolder_ViewBinding(
      CollectFlowLayoutAdapter.CollectFlowLayoutViewHolder target, View source) {
    AppMethodBeat.i(3381);
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.deleteImage, "field 'deleteImage'", ImageView.class);
    AppMethodBeat.o(3381);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(3382);
    CollectFlowLayoutAdapter.CollectFlowLayoutViewHolder target = this.target;
    if (target == null) {
      // The trace exit is recorded before the throw, so the AppMethodBeat.i call keeps a matching
      // o call on this path too.
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(3382);
      throw e;
    } else {
      this.target = null;
      target.nameText = null;
      target.deleteImage = null;
      AppMethodBeat.o(3382);
    }
  }
}
