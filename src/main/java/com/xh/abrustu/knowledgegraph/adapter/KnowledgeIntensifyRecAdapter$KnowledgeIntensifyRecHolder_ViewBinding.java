/*
 * Binds the four views of an intensify record row to the holder's fields and clears them again.
 * The constructor resolves each id in the row view, and unbind() nulls the same fields and drops
 * the target, so unbinding twice throws. AppMethodBeat.i/o calls mark entry and exit of both
 * methods with fixed ids.
 */
package com.xh.abrustu.knowledgegraph.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class KnowledgeIntensifyRecAdapter$KnowledgeIntensifyRecHolder_ViewBinding implements Unbinder {
  private KnowledgeIntensifyRecAdapter.KnowledgeIntensifyRecHolder target;

  public KnowledgeIntensifyRecAdapter$KnowledgeIntensifyRecHolder_ViewBinding(KnowledgeIntensifyRecAdapter.KnowledgeIntensifyRecHolder target,
      View source) {
    AppMethodBeat.i(533);
    this.target = target;

    // A missing id or mismatched view type makes the lookup fail with an exception naming the
    // field.
    target.itemUploadIndicate = Utils.findRequiredViewAsType(source, R.id.item_upload_indicate, "field 'itemUploadIndicate'", ImageView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    // This id is taken from the com.xh.abrutchrank R class rather than this module's, so that
    // resource must be present in item_knowledge_intensify_rec.
    target.tvAccuracy = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvTimeConsume = Utils.findRequiredViewAsType(source, R.id.tv_time_consume, "field 'tvTimeConsume'", TextView.class);
    AppMethodBeat.o(533);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(539);
    KnowledgeIntensifyRecAdapter.KnowledgeIntensifyRecHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      // The exit mark is written before throwing, keeping the i/o calls paired on the failure
      // path.
      AppMethodBeat.o(539);
      throw illegalStateException;
    }
    this.target = null;

    target.itemUploadIndicate = null;
    target.itemTime = null;
    target.tvAccuracy = null;
    target.tvTimeConsume = null;
    AppMethodBeat.o(539);
  }
}
