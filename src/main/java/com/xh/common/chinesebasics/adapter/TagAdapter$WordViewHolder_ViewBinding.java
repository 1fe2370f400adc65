/*
 * Fills the tag cell holder's single text field from the source view by id and clears it again in
 * unbind, which throws if it is called a second time.
 */
package com.xh.common.chinesebasics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class TagAdapter$WordViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.WordViewHolder target;

  public TagAdapter$WordViewHolder_ViewBinding(TagAdapter.WordViewHolder target, View source) {
    AppMethodBeat.i(127166);
    this.target = target;

    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    AppMethodBeat.o(127166);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(127169);
    TagAdapter.WordViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      // The trace exit is recorded before throwing so it pairs with the entry call.
      AppMethodBeat.o(127169);
      throw illegalStateException;
    }
    this.target = null;

    target.mTvTag = null;
    AppMethodBeat.o(127169);
  }
}
