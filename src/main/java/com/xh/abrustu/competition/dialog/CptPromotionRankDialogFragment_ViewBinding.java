/*
 * Binds the dialog fragment's four text fields and sends clicks on its close and OK buttons to the
 * fragment's onClick. The constructor finds each view in the source view and keeps both button
 * views so unbind can later remove their listeners. unbind clears the target first and throws if
 * it was already cleared, then nulls the text fields and detaches both listeners.
 */
package com.xh.abrustu.competition.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CptPromotionRankDialogFragment_ViewBinding implements Unbinder {
  private CptPromotionRankDialogFragment target;

  /**
   * Kept only so unbind can reach the close button; the same holds for the OK button field below.
   */
  private View view2131362094;

  private View view2131363182;

  public CptPromotionRankDialogFragment_ViewBinding(final CptPromotionRankDialogFragment target,
      View source) {
    AppMethodBeat.i(1215);
    this.target = target;

    View view;
    target.matchTitleText = Utils.findRequiredViewAsType(source, R.id.matchTitleText, "field 'matchTitleText'", TextView.class);
    target.matchDescText = Utils.findRequiredViewAsType(source, R.id.matchDescText, "field 'matchDescText'", TextView.class);
    target.studentRankText = Utils.findRequiredViewAsType(source, R.id.studentRankText, "field 'studentRankText'", TextView.class);
    target.studentScoreText = Utils.findRequiredViewAsType(source, R.id.studentScoreText, "field 'studentScoreText'", TextView.class);
    // The close button id comes from another module's R class, while every other id here uses this
    // module's R.
    view = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.closeImage, "method 'onClick'");
    view2131362094 = view;
    // The debouncing listener drops a click that follows an accepted one before the next frame, so
    // a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1213);
        target.onClick(p0);
        AppMethodBeat.o(1213);
      }
    });
    view = Utils.findRequiredView(source, R.id.okImage, "method 'onClick'");
    view2131363182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1212);
        target.onClick(p0);
        AppMethodBeat.o(1212);
      }
    });

    AppMethodBeat.o(1215);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1216);
    CptPromotionRankDialogFragment target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1216);
      throw exception;
    }
    this.target = null;

    target.matchTitleText = null;
    target.matchDescText = null;
    target.studentRankText = null;
    target.studentScoreText = null;
    // Removing the listeners stops the button views from holding the anonymous listeners, which
    // reference the fragment.
    view2131362094.setOnClickListener(null);
    view2131362094 = null;
    view2131363182.setOnClickListener(null);
    view2131363182 = null;

    AppMethodBeat.o(1216);
  }
}
