/*
 * Attaches PkTipsDialogFragment's tvConfirm and tvContext to the layout. Only tvConfirm gets a
 * debouncing click listener, which forwards to onViewClicked and so dismisses the dialog. unbind
 * clears both fields, detaches that listener, and may be called only once.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class PkTipsDialogFragment_ViewBinding implements Unbinder {
  private PkTipsDialogFragment target;

  private View view2131364089;

  public PkTipsDialogFragment_ViewBinding(PkTipsDialogFragment target, View source) {
    AppMethodBeat.i(1325);
    this.target = target;

    View view;
    // The confirm view is bound before tvContext. Either lookup throws if its view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131364089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1323);
        target.onViewClicked(p0);
        AppMethodBeat.o(1323);
      }
    });
    target.tvContext = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_context, "field 'tvContext'", TextView.class);
    AppMethodBeat.o(1325);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1326);
    PkTipsDialogFragment target = this.target;
    // A second unbind finds target null and throws instead of dereferencing view2131364089 after
    // it was cleared.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1326);
      throw exception;
    }
    this.target = null;

    target.tvConfirm = null;
    target.tvContext = null;

    view2131364089.setOnClickListener(null);
    view2131364089 = null;

    AppMethodBeat.o(1326);
  }
}
