/*
 * Binds the answer view's RecyclerView field from a layout and clears it again, so a binding is
 * created once and unbound once.
 */
package com.xh.abrustu.pk.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

/**
 * Binds the answer view's letter list. It throws if the list is missing from the layout.
 */
public class PkAnswerView_ViewBinding implements Unbinder {
  private PkAnswerView target;

  public PkAnswerView_ViewBinding(PkAnswerView target) {
    // The single-argument form looks the list up inside the target view itself, so the target must
    // already hold its inflated layout.
    this(target, target);
  }

  public PkAnswerView_ViewBinding(PkAnswerView target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PkAnswerView target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.recyclerView = null;
  }
}
