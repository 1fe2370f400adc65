/*
 * Binds WrongCollectFragment's list and refresh views from a root view and clears them again on
 * unbind.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class WrongCollectFragment_ViewBinding implements Unbinder {
  private WrongCollectFragment target;

  public WrongCollectFragment_ViewBinding(WrongCollectFragment target, View source) {
    // Matching i and o calls with the same argument mark the start and end of the body for the
    // trace library.
    AppMethodBeat.i(2799);
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    AppMethodBeat.o(2799);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2800);
    WrongCollectFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    AppMethodBeat.o(2800);
  }
}
