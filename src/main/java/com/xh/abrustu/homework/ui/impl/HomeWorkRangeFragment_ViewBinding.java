/*
 * Binds a HomeWorkRangeFragment's single recycler view from the given root and nulls it on unbind.
 */
package com.xh.abrustu.homework.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class HomeWorkRangeFragment_ViewBinding implements Unbinder {
  private HomeWorkRangeFragment target;

  public HomeWorkRangeFragment_ViewBinding(HomeWorkRangeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeWorkRangeFragment target = this.target;
    // The target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
