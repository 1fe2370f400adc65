/*
 * Connects BrushAlertDialogFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and sends clicks on the cancel and confirm views
 * to onViewClicked. unbind reverses this and may run only once. Every method is wrapped in a
 * matching pair of AppMethodBeat.i and AppMethodBeat.o calls with the same number.
 */
package com.xh.brush.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;

public class BrushAlertDialogFragment_ViewBinding implements Unbinder {
  private BrushAlertDialogFragment target;

  private View cancelTextView;
  private View confirmTextView;

  public BrushAlertDialogFragment_ViewBinding(BrushAlertDialogFragment target, View source) {
    AppMethodBeat.i(40712);
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout. The raw view is kept so unbind
    // can remove its listener later.
    view = Utils.findRequiredView(source, R.id.cancelText, "field 'cancelText' and method 'onViewClicked'");
    target.cancelText = Utils.castView(view, R.id.cancelText, "field 'cancelText'", TextView.class);
    cancelTextView = view;
    // The debouncing listener filters out rapid repeated clicks, so one fast double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(40451);

        target.onViewClicked(p0);
        AppMethodBeat.o(40451);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmText, "field 'confirmText' and method 'onViewClicked'");
    target.confirmText = Utils.castView(view, R.id.confirmText, "field 'confirmText'", TextView.class);
    confirmTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(40691);

        target.onViewClicked(p0);
        AppMethodBeat.o(40691);
      }
    });
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    AppMethodBeat.o(40712);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(40715);
    BrushAlertDialogFragment target = this.target;
    // A second unbind throws IllegalStateException. The o call is made before the throw so the
    // trace pair stays balanced.
    if (target == null) {
      IllegalStateException icseException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(40715);
      throw icseException;
    }
    this.target = null;

    target.titleText = null;
    target.contentText = null;
    target.cancelText = null;
    target.confirmText = null;
    target.titleLine = null;
    target.vLine = null;

    // Clearing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
    confirmTextView.setOnClickListener(null);
    confirmTextView = null;
    AppMethodBeat.o(40715);
  }
}
