/*
 * Binds a PkExerciseDialogFragment to its inflated layout as a ButterKnife Unbinder. The
 * constructor looks up tvContext and tvConfirm and gives the confirm view a debouncing listener
 * that forwards taps to onViewClicked. unbind then clears both fields and that listener, and may
 * run only once.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class PkExerciseDialogFragment_ViewBinding implements Unbinder {
  private PkExerciseDialogFragment target;

  /**
   * Keeps the confirm view so unbind can detach its listener after the fragment's tvConfirm field
   * is cleared.
   */
  private View view2131364089;

  public PkExerciseDialogFragment_ViewBinding(PkExerciseDialogFragment target, View source) {
    AppMethodBeat.i(1317);
    this.target = target;

    View view;
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    view = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, com.xh.abrutchrank.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131364089 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1320);
        target.onViewClicked(p0);
        AppMethodBeat.o(1320);
      }
    });
    AppMethodBeat.o(1317);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1318);
    PkExerciseDialogFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1318);
      throw exception;
    }
    this.target = null;

    target.tvContext = null;
    target.tvConfirm = null;

    view2131364089.setOnClickListener(null);
    view2131364089 = null;

    AppMethodBeat.o(1318);
  }
}
