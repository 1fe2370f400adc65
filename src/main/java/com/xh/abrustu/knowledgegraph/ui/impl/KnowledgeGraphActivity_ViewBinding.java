/*
 * Binds KnowledgeGraphActivity's three @BindView fields to views under a root view and clears them
 * again. Each method brackets its body with AppMethodBeat.i and AppMethodBeat.o, using a single id
 * per method.
 */
package com.xh.abrustu.knowledgegraph.ui.impl;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class KnowledgeGraphActivity_ViewBinding implements Unbinder {
  private KnowledgeGraphActivity target;

  public KnowledgeGraphActivity_ViewBinding(KnowledgeGraphActivity target) {
    // The one-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(672);
    AppMethodBeat.o(672);
  }

  public KnowledgeGraphActivity_ViewBinding(KnowledgeGraphActivity target, View source) {
    AppMethodBeat.i(674);
    this.target = target;

    // Each lookup requires the view to exist and to have the expected type; the quoted field name
    // identifies the field in the failure message.
    target.mLayoutHeadView = Utils.findRequiredViewAsType(source, R.id.layout_head_view, "field 'mLayoutHeadView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    AppMethodBeat.o(674);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(675);
    KnowledgeGraphActivity target = this.target;
    // A second unbind throws; target is nulled before the fields, so the bindings count as
    // cleared.
    if (target == null) {
      AppMethodBeat.o(675);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLayoutHeadView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    AppMethodBeat.o(675);
  }
}
