/*
 * Binds the single tv_tag TextView of TagAdapter.WordViewHolder from the source view, and unbind
 * nulls it along with the stored holder.
 */
package com.xh.common.spellword.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class TagAdapter$WordViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.WordViewHolder target;

  public TagAdapter$WordViewHolder_ViewBinding(TagAdapter.WordViewHolder target, View source) {
    AppMethodBeat.i(147031);
    this.target = target;

    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    AppMethodBeat.o(147031);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(147032);
    TagAdapter.WordViewHolder target = this.target;
    // A null holder means unbind already ran, so the call throws IllegalStateException after
    // closing the trace marker.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(147032);
      throw e;
    }
    this.target = null;

    target.mTvTag = null;
    AppMethodBeat.o(147032);
  }
}
