/*
 * Fills the six TextView fields of an audition history row holder from the row's view, and empties
 * them on unbind. The source passed in must contain all six ids. unbind works once: it clears its
 * stored target before the fields and throws IllegalStateException when called again.
 */
package com.xh.abrustu.competition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class AuditionHistoryAdapter$AuditionHistoryViewHolder_ViewBinding implements Unbinder {
  private AuditionHistoryAdapter.AuditionHistoryViewHolder target;

  public AuditionHistoryAdapter$AuditionHistoryViewHolder_ViewBinding(AuditionHistoryAdapter.AuditionHistoryViewHolder target,
      View source) {
    AppMethodBeat.i(1206);
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view is not a TextView.
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtBookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'txtBookName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtAccuracy = Utils.findRequiredViewAsType(source, R.id.txt_accuracy, "field 'txtAccuracy'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    AppMethodBeat.o(1206);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1209);
    AuditionHistoryAdapter.AuditionHistoryViewHolder target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1209);
      throw e;
    } else {
      // Clearing the target first is what makes a second unbind call fail instead of nulling the
      // fields again.
      this.target = null;

      target.txtNumber = null;
      target.txtBookName = null;
      target.txtTime = null;
      target.txtAccuracy = null;
      target.txtScore = null;
      target.txtState = null;
      AppMethodBeat.o(1209);
    }
  }
}
