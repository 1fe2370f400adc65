/*
 * Binds the six views of a knowledge graph tree row to the holder's fields and clears them again.
 * The constructor looks up each id in the row view and assigns it to the matching field. unbind()
 * nulls the same fields and drops the target, so a binding object can be unbound only once. Each
 * method is wrapped in AppMethodBeat.i/o calls with a fixed id.
 */
package com.xh.abrustu.knowledgegraph.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class KnowledgeGraphAdapter$KnowledgeGraphHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind(), which is how a second unbind() is
   * detected.
   */
  private KnowledgeGraphAdapter.KnowledgeGraphHolder target;

  public KnowledgeGraphAdapter$KnowledgeGraphHolder_ViewBinding(KnowledgeGraphAdapter.KnowledgeGraphHolder target,
      View source) {
    AppMethodBeat.i(526);
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the row layout or the view has a different type. Every id below must therefore exist in
    // item_catalogue_child_knowledge_graph.
    target.mItemArrow = Utils.findRequiredViewAsType(source, R.id.item_arrow, "field 'mItemArrow'", ImageView.class);
    target.mItemCatalogueName = Utils.findRequiredViewAsType(source, R.id.item_catalogue_name, "field 'mItemCatalogueName'", TextView.class);
    target.mItemCatalogueRateChange = Utils.findRequiredViewAsType(source, R.id.item_catalogue_rate_change, "field 'mItemCatalogueRateChange'", TextView.class);
    target.mItemCatalogueRateProgress = Utils.findRequiredViewAsType(source, R.id.item_catalogue_rate_progress, "field 'mItemCatalogueRateProgress'", ProgressBar.class);
    target.mItemCatalogueRate = Utils.findRequiredViewAsType(source, R.id.item_catalogue_rate, "field 'mItemCatalogueRate'", TextView.class);
    target.mItemCatalogueRightArrow = Utils.findRequiredViewAsType(source, R.id.item_catalogue_right_arrow, "field 'mItemCatalogueRightArrow'", ImageView.class);
    AppMethodBeat.o(526);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(529);
    KnowledgeGraphAdapter.KnowledgeGraphHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      // The exit mark is recorded before throwing, so the i/o pair stays matched even on this
      // failing path.
      AppMethodBeat.o(529);
      throw illegalStateException;
    }
    this.target = null;

    // Nulling each field stops the holder from keeping references to views after unbinding.
    target.mItemArrow = null;
    target.mItemCatalogueName = null;
    target.mItemCatalogueRateChange = null;
    target.mItemCatalogueRateProgress = null;
    target.mItemCatalogueRate = null;
    target.mItemCatalogueRightArrow = null;
    AppMethodBeat.o(529);
  }
}
