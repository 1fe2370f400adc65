/*
 * Binds the tagText view of a complaint-tag ViewHolder from an inflated item view, and clears it
 * again on unbind.
 */
package com.xh.common.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class CompainDialog$TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompainDialog.TagAdapter.ViewHolder target;

  @UiThread
  public CompainDialog$TagAdapter$ViewHolder_ViewBinding(CompainDialog.TagAdapter.ViewHolder target,
      View source) {
    AppMethodBeat.i(143494);
    this.target = target;

    // Butter Knife's helper throws when the id is missing or the view is not a TextView.
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tagText, "field 'tagText'", TextView.class);
    AppMethodBeat.o(143494);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(143496);
    CompainDialog.TagAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(143496);
      throw ise;
    }
    // Nulling target first lets a repeated unbind be detected.
    this.target = null;

    target.tagText = null;
    AppMethodBeat.o(143496);
  }
}
