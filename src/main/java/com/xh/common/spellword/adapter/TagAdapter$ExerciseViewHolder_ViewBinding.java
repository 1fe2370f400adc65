/*
 * Gives TagAdapter.ExerciseViewHolder its two views and takes them back. The constructor stores
 * the holder and assigns both fields from the source view, and unbind nulls them along with the
 * stored holder.
 */
package com.xh.common.spellword.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

/**
 * Binds item_icon to mItemIcon and tv_tag to mTvTag. findRequiredViewAsType throws if the view is missing or is not an
 * ImageView.
 */
public class TagAdapter$ExerciseViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.ExerciseViewHolder target;

  public TagAdapter$ExerciseViewHolder_ViewBinding(TagAdapter.ExerciseViewHolder target,
      View source) {
    AppMethodBeat.i(116504);
    this.target = target;

    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mItemIcon'", ImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    AppMethodBeat.o(116504);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(116508);
    TagAdapter.ExerciseViewHolder target = this.target;
    // The stored holder is null only after an earlier unbind, so a second call throws. The trace
    // marker is closed before throwing.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(116508);
      throw e;
    }
    this.target = null;

    target.mItemIcon = null;
    target.mTvTag = null;
    AppMethodBeat.o(116508);
  }
}
