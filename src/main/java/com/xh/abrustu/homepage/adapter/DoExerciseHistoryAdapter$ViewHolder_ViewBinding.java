/*
 * Binds and releases the row views of DoExerciseHistoryAdapter.ViewHolder. The constructor looks
 * up each required view in the source view by id and stores it in the holder's fields, and unbind
 * clears those fields once. Matching i/o calls with the same number wrap each method body.
 */
package com.xh.abrustu.homepage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class DoExerciseHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoExerciseHistoryAdapter.ViewHolder target;

  public DoExerciseHistoryAdapter$ViewHolder_ViewBinding(DoExerciseHistoryAdapter.ViewHolder target,
      View source) {
    AppMethodBeat.i(2382);
    this.target = target;

    // findRequiredViewAsType resolves each id and casts the view to the given class; the quoted
    // field text only labels the failure raised when a view is missing or has the wrong type.
    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
    target.mItemQuestionCount = Utils.findRequiredViewAsType(source, R.id.item_question_count, "field 'mItemQuestionCount'", TextView.class);
    target.mItemAccuracy = Utils.findRequiredViewAsType(source, R.id.item_accuracy, "field 'mItemAccuracy'", TextView.class);
    target.mItemConsumingTime = Utils.findRequiredViewAsType(source, R.id.item_consuming_time, "field 'mItemConsumingTime'", TextView.class);
    target.mItemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'mItemScore'", TextView.class);
    target.mItemGameIndex = Utils.findRequiredViewAsType(source, R.id.item_game_index, "field 'mItemGameIndex'", TextView.class);
    target.mItemGameNewIndex = Utils.findRequiredViewAsType(source, R.id.item_game_new_index, "field 'mItemGameNewIndex'", TextView.class);
    target.mFlexItemScore = Utils.findRequiredViewAsType(source, R.id.flex_item_score, "field 'mFlexItemScore'", ViewGroup.class);
    AppMethodBeat.o(2382);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2384);
    DoExerciseHistoryAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws. The o call comes before
    // the throw so that the traced entry and exit stay paired on this path too.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");

      AppMethodBeat.o(2384);
      throw localIllegalStateException;
    }

    // The target reference is dropped before its fields are cleared, so the binder stops holding
    // the holder even though the holder object stays alive for the rest of the method.
    this.target = null;

    target.mItemTime = null;
    target.mItemQuestionCount = null;
    target.mItemAccuracy = null;
    target.mItemConsumingTime = null;
    target.mItemScore = null;
    target.mItemGameIndex = null;
    target.mItemGameNewIndex = null;
    target.mFlexItemScore = null;
    AppMethodBeat.o(2384);
  }
}
