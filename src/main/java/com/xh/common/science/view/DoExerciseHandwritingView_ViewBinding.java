/*
 * Connects DoExerciseHandwritingView to its layout. The constructor finds the panel, handle and
 * pad views by id and attaches click listeners to the close, clear and add buttons that forward to
 * target.onClick. unbind reverses this by clearing the fields and listeners, and it may be called
 * only once. The views must exist in the source, since findRequiredView fails when an id is
 * missing.
 */
package com.xh.common.science.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.pelnotor.xh_handwriting.HandWritingView;

public class DoExerciseHandwritingView_ViewBinding implements Unbinder {
  private DoExerciseHandwritingView target;

  private View closeView;
  private View clearView;
  private View addView;

  public DoExerciseHandwritingView_ViewBinding(DoExerciseHandwritingView target) {
    // With no separate source, the target view itself is searched for the child ids.
    this(target, target);
  }

  public DoExerciseHandwritingView_ViewBinding(final DoExerciseHandwritingView target, View source) {
    AppMethodBeat.i(139865);
    this.target = target;

    target.mFlDraftRoot = Utils.findRequiredViewAsType(source, R.id.fl_draft_root, "field 'mFlDraftRoot'", RelativeLayout.class);
    target.mIvDraftHandler = Utils.findRequiredViewAsType(source, R.id.iv_draft_handler, "field 'mIvDraftHandler'", ImageView.class);
    target.handWritingView = Utils.findRequiredViewAsType(source, R.id.handWritingView, "field 'handWritingView'", HandWritingView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_draft_close, "method 'onClick'");
    closeView = view;
    // DebouncingOnClickListener drops a repeat click that comes before its reset is posted on the
    // main thread, so a fast double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(131613);
        target.onClick(p0);
        AppMethodBeat.o(131613);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_draft_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(133710);
        target.onClick(p0);
        AppMethodBeat.o(133710);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(112701);
        target.onClick(p0);
        AppMethodBeat.o(112701);
      }
    });
    AppMethodBeat.o(139865);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(139869);
    DoExerciseHandwritingView target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) {
      IllegalStateException p0 = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(139869);
      throw p0;
    }
    this.target = null;

    target.mFlDraftRoot = null;
    target.mIvDraftHandler = null;
    target.handWritingView = null;

    // Listeners are removed and references dropped so the buttons no longer hold the target.
    closeView.setOnClickListener(null);
    closeView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    addView.setOnClickListener(null);
    addView = null;
    AppMethodBeat.o(139869);
  }
}
