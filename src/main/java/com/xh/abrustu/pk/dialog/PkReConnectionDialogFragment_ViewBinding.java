/*
 * Binds PkReConnectionDialogFragment's connectText to the layout and routes its taps through a
 * debouncing listener to onViewClicked. unbind undoes both the field and the listener, and may run
 * only once.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class PkReConnectionDialogFragment_ViewBinding implements Unbinder {
  private PkReConnectionDialogFragment target;

  /**
   * Holds the same view as connectText, so unbind can still remove the listener after the
   * fragment's field is nulled.
   */
  private View view2131362108;

  public PkReConnectionDialogFragment_ViewBinding(PkReConnectionDialogFragment target, View source) {
    AppMethodBeat.i(1331);
    this.target = target;

    View view;
    // findRequiredView throws if connectText is absent from the layout, so the fragment never sees
    // a null field after binding.
    view = Utils.findRequiredView(source, R.id.connectText, "field 'connectText' and method 'onViewClicked'");
    target.connectText = Utils.castView(view, R.id.connectText, "field 'connectText'", TextView.class);
    view2131362108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1335);
        target.onViewClicked(p0);
        AppMethodBeat.o(1335);
      }
    });
    AppMethodBeat.o(1331);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1332);
    PkReConnectionDialogFragment target = this.target;
    // Calling unbind twice throws IllegalStateException because the first call set target to null.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1332);
      throw exception;
    }
    this.target = null;

    target.connectText = null;

    view2131362108.setOnClickListener(null);
    view2131362108 = null;

    AppMethodBeat.o(1332);
  }
}
