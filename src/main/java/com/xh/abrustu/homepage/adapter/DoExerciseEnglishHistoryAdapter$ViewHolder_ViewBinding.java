/*
 * Binds the six text views of a history row holder to their layout ids and clears them again. The
 * constructor fills the holder's fields from the given root view, and unbind nulls them, so unbind
 * is meant to follow construction exactly once.
 */
package com.xh.abrustu.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class DoExerciseEnglishHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoExerciseEnglishHistoryAdapter.ViewHolder target;

  /**
   * Each lookup finds the id under source and casts it to TextView; a missing view or a wrong type
   * fails here, and the quoted field name appears in the error.
   */
  public DoExerciseEnglishHistoryAdapter$ViewHolder_ViewBinding(DoExerciseEnglishHistoryAdapter.ViewHolder target,
      View source) {
    // The i/o pair records method entry and exit for Matrix tracing, and every exit path closes
    // with the same id as its entry.
    AppMethodBeat.i(2389);
    this.target = target;

    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
    target.mItemAccuracy = Utils.findRequiredViewAsType(source, R.id.item_accuracy, "field 'mItemAccuracy'", TextView.class);
    target.mItemConsumingTime = Utils.findRequiredViewAsType(source, R.id.item_consuming_time, "field 'mItemConsumingTime'", TextView.class);
    target.mItemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'mItemScore'", TextView.class);
    target.mItemGameIndex = Utils.findRequiredViewAsType(source, R.id.item_game_index, "field 'mItemGameIndex'", TextView.class);
    target.mItemGameNewIndex = Utils.findRequiredViewAsType(source, R.id.item_game_new_index, "field 'mItemGameNewIndex'", TextView.class);
    AppMethodBeat.o(2389);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2400);
    DoExerciseEnglishHistoryAdapter.ViewHolder target = this.target;
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      // The exit is recorded before the throw so the trace stays balanced.
      AppMethodBeat.o(2400);
      throw localIllegalStateException;
    }
    // Clearing target before the fields means a second unbind reaches the "already cleared" check
    // and throws.
    this.target = null;

    target.mItemTime = null;
    target.mItemAccuracy = null;
    target.mItemConsumingTime = null;
    target.mItemScore = null;
    target.mItemGameIndex = null;
    target.mItemGameNewIndex = null;
    AppMethodBeat.o(2400);
  }
}
