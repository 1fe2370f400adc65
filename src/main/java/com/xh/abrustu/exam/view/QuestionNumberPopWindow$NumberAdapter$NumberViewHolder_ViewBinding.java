/*
 * Fills the number text field of a question-number view holder from its item view, and clears that
 * field in unbind, which may run only once.
 */
package com.xh.abrustu.exam.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class QuestionNumberPopWindow$NumberAdapter$NumberViewHolder_ViewBinding implements Unbinder {
  private QuestionNumberPopWindow.NumberAdapter.NumberViewHolder target;

  /**
   * Receives the inflated item view. The lookup fails, naming mTvNumber, if tv_number is missing
   * or is not a TextView.
   */
  public QuestionNumberPopWindow$NumberAdapter$NumberViewHolder_ViewBinding(QuestionNumberPopWindow.NumberAdapter.NumberViewHolder target,
      View source) {
    AppMethodBeat.i(2000);
    this.target = target;

    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    AppMethodBeat.o(2000);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2002);
    QuestionNumberPopWindow.NumberAdapter.NumberViewHolder target = this.target;
    // A repeated unbind throws here, after closing the trace pair opened above.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2002);
      throw illegalStateException;
    }
    this.target = null;

    target.mTvNumber = null;
    AppMethodBeat.o(2002);
  }
}
