/*
 * Binds the single tagText view of a complaint tag row to its holder, failing if the row has no
 * TextView with that id. Unbind nulls both the field and the target, so calling unbind twice
 * throws.
 */
package com.xh.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.common.R;

public class CompainDialog2$TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompainDialog2.TagAdapter.ViewHolder target;

  @UiThread
  public CompainDialog2$TagAdapter$ViewHolder_ViewBinding(CompainDialog2.TagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tagText = Utils.findRequiredViewAsType(source, R.id.tagText, "field 'tagText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompainDialog2.TagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagText = null;
  }
}
